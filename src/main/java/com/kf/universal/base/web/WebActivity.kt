package com.kf.universal.base.web

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.wrapper.IWebResourceError
import com.didi.onehybrid.api.wrapper.IWebResourceRequest
import com.didi.onehybrid.business.function.FunctionItem
import com.didi.onehybrid.container.FusionWebView
import com.didi.payment.base.view.webview.fusion.FusionBusinessAgent
import com.didi.payment.base.view.webview.interceptor.UrlInterceptorChain
import com.didi.sdk.foundation.hybrid.view.WebErrorView
import com.didi.sdk.foundation.hybrid.view.WebProgressView
import com.didi.sdk.foundation.hybrid.web.WebViewUtils

/**
 * The pay SDK's web page: a pay H5 page on the hybrid engine, under the payment pages' URL policy
 * ([FusionBusinessAgent]); a link the page follows is offered to [urlInterceptorChain] first.
 */
class WebActivity : Activity(), WebPanel {
    val urlInterceptorChain = UrlInterceptorChain()

    var webView: FusionWebView? = null
        private set

    var errorView: WebErrorView? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val progress = WebProgressView(this)
        val error = WebErrorView(this)
        val view = FusionEngine.createWebView(this, FusionBusinessAgent(this), progress, object : FunctionItem() {
            override fun shouldOverrideUrlLoading(view: IWebView?, url: String?): Boolean =
                urlInterceptorChain.shouldOverrideUrl(webView, url)

            override fun onReceivedError(view: IWebView?, request: IWebResourceRequest?, error: IWebResourceError?) {
                errorView?.show(error?.errorCode ?: 0)
            }

            override fun onPageFinished(view: IWebView?, url: String?) {
                errorView?.onPageFinished()
            }
        })
        webView = view
        errorView = error
        setContentView(FrameLayout(this).apply {
            addView(view, MATCH_PARENT, MATCH_PARENT)
            addView(progress, MATCH_PARENT, WRAP_CONTENT)
            addView(error, MATCH_PARENT, MATCH_PARENT)
        })
        intent.getStringExtra(WebActivityIntent.KEY_URL)?.let { view.loadUrl(it) }
    }

    override fun onDestroy() {
        WebViewUtils.destroyFusionWebView(webView)
        webView = null
        super.onDestroy()
    }
}
