/*
 * Contract returning header names mapped to string values.
 */
package com.kf.universal.base.commonparams.provider;

import java.util.HashMap;

public interface HeaderProvider {

    HashMap<String, String> getHeaders();
}
