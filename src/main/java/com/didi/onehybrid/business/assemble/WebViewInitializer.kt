/*
 * Creates a web view from the given factory and readies it for hybrid pages. init strips bridge
 * objects that older platforms expose, enables content debugging in debuggable builds, applies
 * settings through toSettings, then attaches both clients and returns the view. Both methods are
 * open, so a subclass can change settings while keeping this order.
 */
package com.didi.onehybrid.business.assemble

import android.content.Context
import android.os.Build
import android.webkit.WebSettings
import com.didi.onehybrid.api.IWebIndicator
import com.didi.onehybrid.api.core.IWebChromeClient
import com.didi.onehybrid.api.core.IWebSettings
import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.core.IWebViewClient
import com.didi.onehybrid.api.factory.IWebViewFactory
import com.didi.onehybrid.util.AppUtils
import com.didi.onehybrid.util.log.FusionLog

/**
 * WebView 初始化装配器, 负责创建 WebView 并配置其基本设置
 */
open class WebViewInitializer(private val context: Context) {

    open fun init(factory: IWebViewFactory, webViewClient: IWebViewClient, chromeClient: IWebChromeClient, webIndicator: IWebIndicator): IWebView {
        FusionLog.log("WebViewInitializer init start ...")
        val webView = factory.createWebView(context)

        //移除系统默认注入的 JavaScript 接口
        if (Build.VERSION.SDK_INT < 19) {
            // Below API 19 the platform can expose these names to page script, so they are removed
            // before any page loads.
            webView.removeJavascriptInterface("searchBoxJavaBridge_")
            webView.removeJavascriptInterface("accessibility")
            webView.removeJavascriptInterface("accessibilityTraversal")
        }

        //打开内核debug
        if (Build.VERSION.SDK_INT >= 19 && AppUtils.isDebuggable(context.applicationContext)) {
            // Runs only from API 19 and only when the application context reports a debuggable
            // build.
            webView.setWebContentsDebugEnabled(true)
        }


        // Settings are applied before the clients are attached, so an overriding toSettings runs
        // first.
        toSettings(webView.webSettings);

        webView.setWebViewClient(webViewClient)
        webView.setWebChromeClient(chromeClient)

        return webView;

    }

    open fun toSettings(webSettings: IWebSettings) {
        FusionLog.log("WebViewInitializer toSettings")
        webSettings.setPluginState(IWebSettings.PluginState.ON);
        webSettings.setJavaScriptEnabled(true);
        // Pages get JavaScript and DOM storage but no file access.
        webSettings.setAllowFileAccess(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Runs only below API 18; newer versions skip this call.
            webSettings.setRenderPriority(IWebSettings.RenderPriority.HIGH);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21, mixed content on secure pages loads in compatibility mode.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        }
    }
}
