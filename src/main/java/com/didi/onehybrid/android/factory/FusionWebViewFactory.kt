/*
 * Hands out a web view by taking one from the shared pool first and building a new one only when
 * the pool is empty.
 */
package com.didi.onehybrid.android.factory

import android.content.Context
import android.content.MutableContextWrapper
import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.android.webpool.FusionWebViewPool
import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.factory.IWebViewFactory
import com.didi.onehybrid.util.log.FusionLog

open class FusionWebViewFactory : IWebViewFactory {
    private val TAG = "FusionWebViewFactory"
    override fun createWebView(context: Context): IWebView {
        val webView = FusionWebViewPool.acquire()
        // A pooled view's wrapper was pointed at the application on release, so it is pointed back
        // at the caller's context here.
        val t: Context? = webView?.view?.context
        if(t is MutableContextWrapper){
            t.baseContext = context
        }
        FusionLog.l(TAG, "web pool is hit ${webView != null}")

        // New views also get a MutableContextWrapper so they can be rebased later.
        val realWebView = webView ?: FusionBaseWebView(MutableContextWrapper(context))

        return realWebView;
    }
}
