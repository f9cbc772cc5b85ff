/*
 * Contract supplying request parameters and a token, each computed from an Android Context.
 */
package com.kf.universal.base.commonparams.provider;

import android.content.Context;

import java.util.HashMap;

public interface ParamsProvider {
    HashMap<String, Object> getParams(Context context);

    String getToken(Context context);
}
