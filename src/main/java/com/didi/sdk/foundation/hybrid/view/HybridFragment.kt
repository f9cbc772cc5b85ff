package com.didi.sdk.foundation.hybrid.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.Toast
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
import com.didi.onehybrid.util.AppUtils
import com.didi.onehybrid.util.shake.ShakeUtils
import com.didi.sdk.foundation.hybrid.web.WebViewUtils

/**
 * A web page on the hybrid engine; the address comes in the arguments under [KEY_URL]. A failed
 * page load shows the error view; in a debuggable app a shake shows the engine's run-time info.
 */
open class HybridFragment : Fragment() {
    var webView: WebView? = null
        private set

    var errorView: WebErrorView? = null
        private set

    private var shakeUtils: ShakeUtils? = null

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
        })
        view.putExtraData("webDelegate", delegate)
        webView = view
        errorView = error
        if (AppUtils.isDebuggable(context)) {
            shakeUtils = ShakeUtils(context).apply {
                setOnShakeListener(object : ShakeUtils.OnShakeListener {
                    override fun onShake() {
                        Toast.makeText(context, FusionEngine.runtimeInfo.toString(), Toast.LENGTH_LONG).show()
                    }
                })
            }
        }
        url?.let { view.loadUrl(it) }
        return FrameLayout(context).apply {
            addView(view, MATCH_PARENT, MATCH_PARENT)
            addView(progress, MATCH_PARENT, WRAP_CONTENT)
            addView(error, MATCH_PARENT, MATCH_PARENT)
        }
    }

    override fun onResume() {
        super.onResume()
        shakeUtils?.onStart()
    }

    override fun onPause() {
        shakeUtils?.onStop()
        super.onPause()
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
