package com.didi.sdk.foundation.hybrid.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.FusionSettingEngine
import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.wrapper.IWebResourceError
import com.didi.onehybrid.api.wrapper.IWebResourceRequest
import com.didi.onehybrid.business.core.WebDelegate
import com.didi.onehybrid.business.defaultimpl.CompatibleBusinessAgent
import com.didi.onehybrid.business.function.FunctionItem
import com.didi.onehybrid.container.FusionWebView
import com.didi.sdk.foundation.hybrid.web.WebViewUtils

/**
 * A web page on the hybrid engine; the address comes in the arguments under [KEY_URL]. A failed
 * page load shows the error view until a load succeeds.
 */
open class HybridFragment : Fragment() {
    var webView: WebView? = null
        private set

    var errorView: WebErrorView? = null
        private set

    /** True once the page was shown to the user ([onShow]). */
    var shown = false
        private set

    val url: String? get() = arguments?.getString(KEY_URL)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val progress = WebProgressView(context)
        val error = WebErrorView(context)
        val delegate = WebDelegate()
        val view = FusionEngine.createWebView(context, CompatibleBusinessAgent(FusionSettingEngine(delegate), context), progress, object : FunctionItem() {
            override fun onReceivedError(view: IWebView?, request: IWebResourceRequest?, error: IWebResourceError?) {
                errorView?.show(error?.errorCode ?: 0)
            }

            override fun onPageFinished(view: IWebView?, url: String?) {
                errorView?.onPageFinished()
            }
        })
        view.putExtraData("webDelegate", delegate)
        webView = view
        errorView = error
        url?.let { view.loadUrl(it) }
        return FrameLayout(context).apply {
            addView(view, MATCH_PARENT, MATCH_PARENT)
            addView(progress, MATCH_PARENT, WRAP_CONTENT)
            addView(error, MATCH_PARENT, MATCH_PARENT)
        }
    }

    override fun onDestroyView() {
        WebViewUtils.destroyFusionWebView(webView as? FusionWebView)
        webView = null
        errorView = null
        super.onDestroyView()
    }

    /** The page became the visible one. */
    fun onShow() {
        shown = true
    }

    companion object {
        const val KEY_URL = "url"
    }
}
