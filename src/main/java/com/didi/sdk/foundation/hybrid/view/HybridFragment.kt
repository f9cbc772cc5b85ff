package com.didi.sdk.foundation.hybrid.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/** A web page in a plain WebView; the address comes in the arguments under [KEY_URL]. */
open class HybridFragment : Fragment() {
    var webView: WebView? = null
        private set

    /** True once the page was shown to the user ([onShow]). */
    var shown = false
        private set

    val url: String? get() = arguments?.getString(KEY_URL)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = WebView(inflater.context)
        view.settings.javaScriptEnabled = true
        view.webViewClient = WebViewClient()
        webView = view
        url?.let { view.loadUrl(it) }
        return view
    }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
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
