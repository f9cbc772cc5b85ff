package com.didi.onehybrid

import android.app.Application
import android.content.Context
import android.util.Log
import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.android.factory.FusionWebViewFactory
import com.didi.onehybrid.android.webpool.FusionWebViewPool
import com.didi.onehybrid.api.IWebIndicator
import com.didi.onehybrid.business.assemble.WebViewInitializer
import com.didi.onehybrid.business.function.FunctionItem
import com.didi.onehybrid.business.function.cache.ResourceCacheItem
import com.didi.onehybrid.business.function.error.ErrorViewItem
import com.didi.onehybrid.business.function.offline.OfflineBundleItem
import com.didi.onehybrid.business.setting.FusionSettingSupervisor
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didi.onehybrid.offline.OfflineBundleInterceptor
import com.didi.onehybrid.util.WhiteCheckUtil
import com.didi.onehybrid.util.log.FusionLog
import com.didi.onehybrid.util.log.FusionLogger
import java.io.File

/**
 * The hybrid web engine: started once with the app, it keeps the engine's settings and run-time
 * statistics and assembles the web view of each page on the Android WebView.
 */
object FusionEngine {
    @JvmStatic
    var application: Application? = null
        private set

    private val config = HashMap<String, Any>()

    @JvmStatic
    val runtimeInfo = FusionRuntimeInfo()

    @JvmStatic
    val settingSupervisor = FusionSettingSupervisor()

    /** The folder offline bundles are unpacked in: one folder per host, holding the host's paths. */
    @JvmStatic
    fun offlineBundleDir(context: Context): File = File(context.filesDir, "fusion_offline")

    /**
     * Starts the engine: its log, the offline bundles, and the web view warm-up ([allowPool] keeps
     * warmed views in the pool).
     */
    @JvmStatic
    @JvmOverloads
    fun init(app: Application, allowPool: Boolean, config: Map<String, Any> = emptyMap()) {
        application = app
        this.config.putAll(config)
        FusionLog.init(object : FusionLogger {
            override fun fusionLog(logger: String) {
                Log.d("Fusion", logger)
            }
        })
        settingSupervisor.addInterceptor(OfflineBundleInterceptor(offlineBundleDir(app)))
        FusionWebViewPool.preInitWebView(allowPool)
    }

    /** An engine setting ("read_timeout" in ms), or null when not set. */
    @JvmStatic
    fun getConfig(key: String): Any? = config[key]

    /**
     * Makes a page's web view under [agent]'s URL policy. Its callbacks run through the resource
     * cache, the offline bundles, the progress and error monitor, then [last].
     */
    @JvmStatic
    fun createWebView(context: Context, agent: BusinessAgent, indicator: IWebIndicator, last: FunctionItem?): FusionBaseWebView {
        val root = FunctionItem()
        val view = WebViewInitializer(context).init(FusionWebViewFactory(), root, root, indicator) as FusionBaseWebView
        view.businessAgent = agent
        val whiteChecker = WhiteCheckUtil()
        view.putExtraData("whiteChecker", whiteChecker)
        view.addJavascriptInterface(whiteChecker, "whiteCheck")
        root.setNext(ResourceCacheItem(settingSupervisor, runtimeInfo))
            .setNext(OfflineBundleItem(settingSupervisor, runtimeInfo))
            .setNext(ErrorViewItem(view, indicator, runtimeInfo))
            .setNext(last)
        return view
    }
}
