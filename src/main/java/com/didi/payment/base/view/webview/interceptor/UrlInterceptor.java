/*
 * One check: given a WebView and url, return whether to override it.
 */
package com.didi.payment.base.view.webview.interceptor;

import android.webkit.WebView;

public interface UrlInterceptor {

    public boolean shouldOverrideUrl(WebView webView, String url);

}
