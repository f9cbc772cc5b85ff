/*
 * Contract for code that receives a WebPanel to bind against.
 */
package com.kf.universal.base.commonparams.provider;

import com.kf.universal.base.web.WebPanel;

public interface WebBinder {

    void bind(WebPanel panel);
}
