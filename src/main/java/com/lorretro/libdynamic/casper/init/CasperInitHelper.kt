/*
 * Sets up the Casper engine from a KfDynamicConfig. It initializes the engine with the configured
 * host, then sets up the Hummer module and registers four host-side handlers, each against the
 * engine class it serves. It then starts cache loading on a background coroutine and attaches
 * activity lifecycle tracking to the application.
 */
package com.lorretro.libdynamic.casper.init

import android.app.Application
import android.content.Context
import android.util.SparseArray
import com.didi.casper.core.base.protocol.CasperAppStateProtocol
import com.didi.casper.core.base.protocol.CasperHostBaseProtocol
import com.didi.casper.core.business.CACasperPreviewRequestModel
import com.didi.casper.core.business.CACasperPreviewRequester
import com.didi.casper.core.config.CasperNetConfig
import com.didi.casper.core.config.CasperSdkConfig
import com.didi.casper.core.fourkzqzlraq.CasperSdkEngine
import com.didi.casper.core.fragment.CasperFragment
import com.didi.casper.core.loader.cache.CacheManager
import com.didi.casper.core.network.download.HttpHandler
import com.didi.casper.hummermodule.HummerModuleInitializer
import com.lorretro.libdynamic.KfDynamicConfig
import com.lorretro.libdynamic.activity.ActivityLifecycleManager
import com.lorretro.libdynamic.activity.OnBackgroundObserver
import com.lorretro.libdynamic.casper.CasperAppStateChangedHandler
import com.lorretro.libdynamic.casper.CasperHostProtocol
import com.lorretro.libdynamic.casper.CasperNavigationHandler
import com.lorretro.libdynamic.casper.CasperNetworkProtocol
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object CasperInitHelper {

    /**
     * Lets Java callers write CasperInitHelper.init(config) without going through INSTANCE.
     */
    @JvmStatic
    fun init(config: KfDynamicConfig) {
        // The application must be non-null here, because the cast to Context throws on null before
        // any engine setup runs.
        val hostContext = config.application as Context
        // With no casperConfig, the network config gets an empty host.
        val host = config.casperConfig?.casperHost ?: ""
        val casperNetConfig = CasperNetConfig(
            casperHost = host,
        )

        // 初始化内部引擎
        CasperSdkEngine.initSDKEnvironmentWithConfig(
            CasperSdkConfig(hostContext, casperNetConfig)
        )
        // 初始化Hummer模块
        HummerModuleInitializer().init()

        // 注册必要的协议接口
        CasperSdkEngine.registerHandler(CasperHostProtocol(config), CasperHostBaseProtocol::class.java)
        // Each registration pairs an implementation with an engine class. The host protocol and
        // the app-state handler both receive the full config, while the network and navigation
        // handlers take no arguments.
        CasperSdkEngine.registerHandler(CasperNetworkProtocol(), HttpHandler::class.java)
        CasperSdkEngine.registerHandler(CasperNavigationHandler(), CasperFragment::class.java)
        CasperSdkEngine.registerHandler(CasperAppStateChangedHandler(config), CasperAppStateProtocol::class.java)

        // Runs on the IO dispatcher without being awaited, so init can return before the cache has
        // finished loading.
        GlobalScope.launch(Dispatchers.IO) {
            // 初始化Casper本地缓存加载等
            CacheManager.initialize()
        }

        // 初始化控制前后台状态切换
        val application = config.application
        if (application != null) {
            // ActivityLifecycleManager calls this observer with the current activity stack and a
            // flag telling whether the app is in the background.
            ActivityLifecycleManager.init(application, object : OnBackgroundObserver {
                override fun onActivityChanged(stack: SparseArray<String>, isBackground: Boolean) {
                    if (!isBackground) {
                        // 回到前台时启动一个空协程
                        GlobalScope.launch(Dispatchers.IO) {
                        }
                    }
                }
            })
        }
    }

    private fun casperCardsPreviewDownload() {
        GlobalScope.launch(Dispatchers.IO) {
            // 触发一次预览卡片下载逻辑
            CACasperPreviewRequester.request { CACasperPreviewRequestModel() }
        }

    }
}
