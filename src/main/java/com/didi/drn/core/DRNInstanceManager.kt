/*
 * Hands out React hosts to containers: at startup one host is built from a fixed preload config
 * and passed to the instance cache, and later requests reuse a cached host or create one through
 * the same helper. A host's mBaseBundleLoad flag, set when its React context initializes, decides
 * whether a request also logs the engine-end time and triggers the bundle-loaded callback.
 */
package com.didi.drn.core

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import com.didi.drn.AppHolder
import com.didi.drn.datamodel.DRNInstanceInfo
import com.didi.drn.datamodel.DRNInstanceState
import com.didi.drn.instancepool.DRNInstanceCacheManager
import com.facebook.react.ReactHost
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.bridge.ReactContext
import com.facebook.react.runtime.DRNReactHostDelegate

@SuppressLint("StaticFieldLeak")
internal object DRNInstanceManager {

    private const val TAG = "DRNInstanceManager"

    private val sDRNReactHostCreateHelper = DRNReactHostCreateHelper()

    /*
    * 进程初始化的时候就可以调用,提前准备一个RN实例并执行RN容器初始化相关的逻辑
    * */
    internal fun prepareReactInstanceIfNeed() {
        val configBuilder = DRNInstanceConfig.Builder().apply {
            urls(arrayOf("preload://bundle"))
            mode("PRELOAD")
        }
        val preLoadInfo = configBuilder.build()
        val instance = DRNInstanceInfo(preLoadInfo, preLoadInfo, DRNInstanceState.UNKNOWN, null, null, null)
        // Without a held application nothing is created, so the warm-up does nothing.
        val app = AppHolder.application ?: return
        val reactHost = sDRNReactHostCreateHelper.createReactHost(app, instance) as DRNReactHostDelegate?
        reactHost?.apply {
            addReactInstanceEventListener(object : ReactInstanceEventListener {
                override fun onReactContextInitialized(context: ReactContext) {
                    // compareAndSet changes the flag only from false to true, so repeated
                    // initializations leave it set.
                    mBaseBundleLoad.compareAndSet(false, true)
                }
            })
            DRNInstanceCacheManager.releasePrepareReactInstance(this)
        }
    }

    internal fun getReactHost(application: Context, info: DRNInstanceInfo): ReactHost? {
        // Timing starts before the cache lookup, so it covers both reuse and creation.
        info.container?.apply { onPerformanceItem("getEngineStart", SystemClock.uptimeMillis()) }
        var host: ReactHost? = DRNInstanceCacheManager.getCachedReactInstanceIfExist(info)
        if (host == null) {
            host = sDRNReactHostCreateHelper.createReactHost(application, info)
        }
        // 基础包已加载完成时才记录引擎获取结束并通知
        if (host is DRNReactHostDelegate && host.mBaseBundleLoad.get()) {
            info.container?.apply { onPerformanceItem("getEngineEnd", SystemClock.uptimeMillis()) }
            sDRNReactHostCreateHelper.onBundleLoaded(info)
        }
        return host
    }
}
