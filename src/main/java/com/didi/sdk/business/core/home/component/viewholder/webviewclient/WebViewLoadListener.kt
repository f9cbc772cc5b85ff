/*
 * Callback contract reporting whether a WebView load finished or failed.
 */
package com.didi.sdk.business.core.home.component.viewholder.webviewclient

interface WebViewLoadListener {
    /**
     * WebView 加载完成
     */
    fun onLoadFinished()

    /**
     * WebView 加载出错
     */
    fun onLoadError()
}
