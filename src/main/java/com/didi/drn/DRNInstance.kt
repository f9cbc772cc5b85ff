/*
 * Builds a DRNView for a React Native module and gets its business bundle rendered into it. A
 * render call creates the view and a DRNInstanceInfo, checks that the SDK is initialised, then
 * either fetches an offline package asynchronously or goes straight to surface creation. Surface
 * creation validates the config, obtains a DRNReactHostDelegate, waits for the engine if its base
 * bundle is not loaded yet, loads the bundle URLs and creates the surface. The view is returned at
 * once, possibly before rendering finishes, and failures are reported to
 * ExceptionDistributionCenter with isFatal set, plus an error code to the listener in some cases.
 */
package com.didi.drn

import android.content.Context
import android.os.SystemClock
import android.view.ViewGroup
import com.didi.crossplatform.track.PTracker
import com.didi.drn.business.delegate.DRNBusinessDelegate
import com.didi.drn.container.DRNFragment
import com.didi.drn.container.DRNView
import com.didi.drn.container.DRNViewConfig
import com.didi.drn.core.DRNInstanceConfig
import com.didi.drn.core.DRNInstanceManager
import com.didi.drn.datamodel.DRNInstanceInfo
import com.didi.drn.datamodel.DRNInstanceState
import com.didi.drn.exception.DRNException
import com.didi.drn.exception.DRNNetWorkException
import com.didi.drn.exception.ExceptionDistributionCenter
import com.didi.drn.exception.devsupport.ExceptionRequest
import com.didi.drn.offline.DRNOfflineBundleProcessor
import com.didi.drn.util.DRNLog
import com.didi.drn.util.TrackUtil
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.bridge.JSBundleLoader
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.runtime.DRNReactHostDelegate
import org.json.JSONObject

/**
 * Holds no mutable state of its own; everything a render needs travels through DRNInstanceInfo,
 * the view and the optional listener passed between the methods below.
 */
object DRNInstance {
    private const val TAG = "DRNInstance"

    /**
     * onSuccess is called from realLoad once the surface has been requested; onError receives -100
     * from paramCheck, -200 when no host is obtained, and -400 when the offline package fails to
     * load.
     */
    interface ReactInstanceLoadedListener {
        fun onSuccess(drnView: DRNView)
        fun onError(code: Int)
    }

    /**
     * Delegate variant: no listener is passed, so the caller gets no success or error callback.
     */
    @JvmStatic
    @Throws(Throwable::class)
    fun renderInView(
        context: Context,
        config: DRNInstanceConfig,
        delegate: DRNBusinessDelegate
    ): DRNView {
        return internalRenderInView(context, config, null, delegate)
    }


    /**
     * Listener variant: no business delegate is attached to the view.
     */
    @JvmStatic
    @Throws(Throwable::class)
    fun renderInView(
        context: Context,
        config: DRNInstanceConfig,
        listener: ReactInstanceLoadedListener?
    ): DRNView {
        return internalRenderInView(context, config, listener, null)
    }


    /**
     * Returns the view before rendering completes. Exceptions thrown synchronously inside the try,
     * including paramCheck's IllegalStateException on the direct path, are reported as fatal
     * instead of reaching the caller; only non-Exception Throwables escape.
     */
    @JvmStatic
    @Throws(Throwable::class)
    internal fun internalRenderInView(
        context: Context,
        config: DRNInstanceConfig,
        listener: ReactInstanceLoadedListener?,
        delegate: DRNBusinessDelegate?
    ): DRNView {
        DRNLog.log(TAG, config.toString())
        val view = DRNView(context, DRNViewConfig(config))
        // The first config is stored as oldConfig and the second as config; here both are the
        // caller's config. The view serves as both view and container, with no extra data.
        var drnInstanceInfo = DRNInstanceInfo(
            config,
            config,
            DRNInstanceState.UNKNOWN,
            view,
            view,
            null
        )
        // Arguments are pushed into the view before the SDK check, so the view has them even if
        // initialisation then fails.
        view.fetchArguments(drnInstanceInfo, null)
        view.let {
            delegate?.let { delegate ->
                it.setDelegate(delegate)
            }
        }
        //未下载bundle执行结束后的开始时间
        val startTime = SystemClock.uptimeMillis()
        try {
            // The exception lands in the catch below, so an uninitialised SDK produces a returned
            // view plus a fatal report rather than a thrown error.
            if (!DRNSdk.isInit()) {
                throw DRNException("DRN SDK is not init!!!")
            }
            //创建埋点
            val tracker = TrackUtil.createTracker(
                config.moduleName,
                config.moduleName,
                config.bundleVersion
            )
            // Asynchronous path: the view is returned before the offline bundle arrives.
            if (config.needOfflineBundle) {
                findOfflineBundle(config, startTime, tracker, view, context, listener)
            } else {
                // Direct path: the caller's config is used unchanged as both old and current
                // config.
                drnInstanceInfo = DRNInstanceInfo(
                    config,
                    config,
                    DRNInstanceState.UNKNOWN,
                    view,
                    view, null
                )
                view.fetchArguments(drnInstanceInfo, null)
                reCreateSurface(
                    context, drnInstanceInfo, listener,
                    startTime
                )
                DRNLog.log(TAG, "renderInView is rnEnvInitTime")
            }
        } catch (e: Exception) {
            //记录异常
            e.printStackTrace()
            val data = JSONObject().put("isFatal", true)
            val exceptionRequest = ExceptionRequest(e, view, data)
            ExceptionDistributionCenter.handleException(exceptionRequest)
        }

        DRNLog.log(TAG, "renderInView is finished")
        return view
    }

    /**
     * Asks DRNOfflineBundleProcessor for the package. On success the offline config becomes the
     * current config and the original is kept as oldConfig. On error the original config is
     * reapplied to the view and no surface is created.
     */
    private fun findOfflineBundle(
        config: DRNInstanceConfig,
        startTime: Long,
        tracker: PTracker,
        view: DRNView,
        context: Context,
        listener: ReactInstanceLoadedListener?
    ) {
        // bundle下载埋点
        view.onPerformanceItem(
            "bizBundleRequestStart",
            SystemClock.uptimeMillis()
        )

        DRNOfflineBundleProcessor.loadOfflineBundle(config,
            object : DRNOfflineBundleProcessor.LoadDRNOfflinePkgListener {
                override fun onSuccess(offlineConfig: DRNInstanceConfig) {
                    // end is taken on the callback thread before posting. With startTime 1000 and
                    // end 1350, bundle_download records 350 ms, which excludes time spent waiting
                    // in the UI queue.
                    val end = SystemClock.uptimeMillis()
                    view.onPerformanceItem(
                        "bizBundleRequestEnd",
                        end
                    )
                    // This tracker is built from the offline config with an empty bundle version,
                    // unlike the tracker passed in.
                    val offlineTracker = TrackUtil.createTracker(
                        offlineConfig.moduleName,
                        offlineConfig.moduleName,
                        ""
                    )
                    // trackBundleLoad measures its own cost at call time, so its value can differ
                    // slightly from the cost recorded below.
                    trackBundleLoad(
                        offlineTracker,
                        true,
                        startTime,
                        config.isNeeBundleManager
                    )
                    // Posting to the UI thread makes the view updates and surface creation run on
                    // the main thread.
                    UiThreadUtil.runOnUiThread(object : Runnable {
                        override fun run() {
                            "bundle_download".let { key ->
                                val cost = end - startTime
                                offlineTracker.track(
                                    TrackUtil.createItem(
                                        key,
                                        "bundle下载耗时",
                                        cost
                                    )
                                )
                                val exceptions = JSONObject()
                                exceptions.put("bundleDownLoadTime", cost)
                                // The caller's config stays as oldConfig and the offline config
                                // becomes current. The download time travels as extra data.
                                val drnInstanceInfo = DRNInstanceInfo(
                                    config, offlineConfig, DRNInstanceState.UNKNOWN,
                                    view, view, exceptions
                                )
                                view.fetchArguments(
                                    drnInstanceInfo, exceptions
                                )
                                reCreateSurface(
                                    context, drnInstanceInfo, listener,
                                    startTime
                                )
                            }
                        }
                    })
                }

                // No surface is built here: the view gets the original config back, a
                // DRNNetWorkException carrying errorMsg is reported as fatal, and the listener
                // receives -400.
                override fun onError(errorCode: Int, errorMsg: String) {
                    trackBundleLoad(tracker, false, startTime, config.isNeeBundleManager)
                    val drnInstanceInfo = DRNInstanceInfo(
                        config, config, DRNInstanceState.UNKNOWN,
                        view, view, null
                    )
                    view.fetchArguments(drnInstanceInfo, null)
                    val exception = DRNNetWorkException(errorMsg)
                    var data = JSONObject().put("isFatal", true)
                    val exceptionRequest = ExceptionRequest(exception, view, data)
                    ExceptionDistributionCenter.handleException(exceptionRequest)
                    listener?.onError(-400)

                }
            })
    }

    /**
     * 地址未变且需要离线包时重新查找离线包，否则直接重建surface
     */
    internal fun createSurface(
        context: Context,
        drnInstanceInfo: DRNInstanceInfo,
        listener: ReactInstanceLoadedListener?,
        startTime: Long
    ) {

        // Both configs are expected to have at least one URL, because only urls[0] is read.
        val oldConfig = drnInstanceInfo.oldConfig
        val config = drnInstanceInfo.config
        // When the first URL is unchanged and oldConfig needs an offline bundle, the offline
        // lookup runs again with oldConfig. For example, identical first URLs with
        // needOfflineBundle true lead to findOfflineBundle; a changed first URL leads to a direct
        // rebuild.
        if (oldConfig.urls[0] == config.urls[0] && oldConfig.needOfflineBundle) {
            //创建埋点
            val tracker = TrackUtil.createTracker(
                oldConfig.moduleName,
                config.moduleName,
                config.bundleVersion
            )
            // Without a view nothing happens and the listener is not called.
            drnInstanceInfo.view?.let {
                findOfflineBundle(oldConfig, startTime, tracker, it, context, listener)
            }

        } else {
            reCreateSurface(context, drnInstanceInfo, listener, startTime)
        }
    }

    internal fun reCreateSurface(
        context: Context,
        drnInstanceInfo: DRNInstanceInfo,
        listener: ReactInstanceLoadedListener?,
        startTime: Long
    ) {
        // envStartTime measures the time from here until realLoad reaches its rn_env_init
        // tracking.
        val envStartTime = SystemClock.uptimeMillis()
        val tracker =
            TrackUtil.createTracker(
                drnInstanceInfo.oldConfig.moduleName,
                drnInstanceInfo.config.moduleName,
                drnInstanceInfo.config.bundleVersion
            )
        drnInstanceInfo.container?.fetchArguments(drnInstanceInfo, null)
        // paramCheck either returns true or throws, so this branch is always taken when it
        // returns.
        if (paramCheck(drnInstanceInfo.config, listener)) {

            (DRNInstanceManager.getReactHost(context.applicationContext, drnInstanceInfo) as? DRNReactHostDelegate)
                ?.let { host ->
                    drnInstanceInfo.container?.attachReactNative(host)
                    //添加引擎初始化完毕监听
                    if (!host.mBaseBundleLoad.get()) {
                        // A one-shot listener: it runs realLoad once the React context is ready,
                        // then unregisters itself so later context initialisations do not load the
                        // bundle again.
                        val reactInstanceEventListener = object : ReactInstanceEventListener {
                            override fun onReactContextInitialized(reactContext: ReactContext) {
                                DRNLog.log(
                                    TAG,
                                    "onReactContextInitialized，" + "cur thread is " + Thread.currentThread()
                                )
                                //标记引擎初始化完成耗时
                                drnInstanceInfo.container?.onPerformanceItem(
                                    "getEngineEnd",
                                    SystemClock.uptimeMillis()
                                )
                                //当引擎初始化完毕，加载bundle
                                realLoad(
                                    host,
                                    drnInstanceInfo,
                                    context,
                                    tracker,
                                    listener,
                                    envStartTime,
                                    startTime
                                )
                                host.removeReactInstanceEventListener(this)
                            }
                        }
                        //如果没加载过基础，则添加引擎初始化完毕监听
                        host.addReactInstanceEventListener(reactInstanceEventListener)
                    } else {
                        // The base bundle is already loaded, so the business bundle loads
                        // immediately on the current thread.
                        realLoad(
                            host,
                            drnInstanceInfo,
                            context,
                            tracker,
                            listener,
                            envStartTime,
                            startTime
                        )
                    }
                } ?: let {
                // Reached when getReactHost returns null or a host that is not a
                // DRNReactHostDelegate.
                DRNLog.log(TAG, "DRN Instance is null,error code -200")
                val exception = RuntimeException("DRN Instance is null,error code -200")
                var data = JSONObject().put("isFatal", true)
                val exceptionRequest =
                    ExceptionRequest(
                        exception,
                        drnInstanceInfo.view,
                        data
                    )
                ExceptionDistributionCenter.handleException(exceptionRequest)
                listener?.onError(-200)
            }
        }
    }

    /**
     * 加载业务&渲染
     */
    private fun realLoad(
        host: DRNReactHostDelegate, drnInstanceInfo: DRNInstanceInfo,
        context: Context,
        tracker: PTracker,
        listener: ReactInstanceLoadedListener?,
        envStartTime: Long, startTime: Long
    ) {
        // Only MULTI_MODULE loads the configured URLs here; other modes go straight to surface
        // creation. If a load fails, the failure is reported as fatal and the method returns with
        // no surface and no listener callback.
        if (drnInstanceInfo.config.loadMode === DRNInstanceConfig.DRNInstanceLoadMode.MULTI_MODULE) {
            //加载文件或者资产
            try {
                loadForFileOrAssets(context, host, drnInstanceInfo.config)
            } catch (e: Throwable) {
                val data = JSONObject().put("isFatal", true)
                val exceptionRequest = ExceptionRequest(
                    e as? Exception ?: RuntimeException(e),
                    drnInstanceInfo.view,
                    data
                )
                ExceptionDistributionCenter.handleException(exceptionRequest)
                return
            }
        }
        DRNLog.log(TAG, "load business bundle end ...")
        // For example, envStartTime 2000 and now 2600 record rn_env_init as 600 ms. This includes
        // any wait for the engine listener.
        val rnEnvInitTime = SystemClock.uptimeMillis() - envStartTime
        tracker.track(
            TrackUtil.createItem("rn_env_init", "RN环境初始化", rnEnvInitTime)
        )
        // The view must be a ViewGroup, since the surface is created inside it under the config's
        // module and component names.
        drnInstanceInfo.view?.let {
            drnInstanceInfo.container?.createSurface(
                context,
                it as ViewGroup,
                drnInstanceInfo.config.moduleName,
                drnInstanceInfo.config.componentName,
                startTime
            )
        }
        DRNLog.log(TAG, "return view")
        // onSuccess follows the createSurface request; it does not wait for the JS to finish
        // rendering.
        drnInstanceInfo.view?.let {
            listener?.onSuccess(it)
        }
    }

    private fun loadForFileOrAssets(
        context: Context,
        host: DRNReactHostDelegate,
        config: DRNInstanceConfig
    ) {
        try {
            for (url in config.urls) {
                when {
                    url.startsWith("assets://") -> {
                        DRNLog.log(TAG, "loadForAssets ...")
                        val bundle = JSBundleLoader.createAssetLoader(context, url, false)
                        host.loadBundle(bundle)
                    }
                    else -> {
                        DRNLog.log(TAG, "loadForFile ...")
                        val bundle = JSBundleLoader.createFileLoader(url)
                        host.loadBundle(bundle)

                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Wraps the listener variant of renderInView, so it has the same early-return behaviour.
     */
    @JvmStatic
    @Throws(Throwable::class)
    fun renderInFragment(
        context: Context,
        config: DRNInstanceConfig,
        listener: ReactInstanceLoadedListener?
    ): DRNFragment {
        DRNLog.log(TAG, "renderInFragment start ...")
        return DRNFragment(renderInView(context, config, listener))
    }

    /**
     * Wraps the delegate variant of renderInView; no listener callbacks.
     */
    @JvmStatic
    @Throws(Throwable::class)
    fun renderInFragment(
        context: Context,
        config: DRNInstanceConfig,
        delegate: DRNBusinessDelegate
    ): DRNFragment {
        DRNLog.log(TAG, "renderInFragment start ...")
        return DRNFragment(renderInView(context, config, delegate))
    }

    /**
     * Never returns false. Both checks call onError(-100) before throwing, so a listener sees the
     * code even though the exception also propagates.
     */
    fun paramCheck(config: DRNInstanceConfig, listener: ReactInstanceLoadedListener?): Boolean {
        if (config.urls.isEmpty()) {
            listener?.onError(-100)
            val s = "DRN render must set url,please check！！！"
            DRNLog.log(s)
            throw IllegalStateException(s)
        }
        if (config.moduleName.isEmpty()) {
            listener?.onError(-100)
            val s = "DRN render must set moduleName,please check！！！"
            DRNLog.log(s)
            throw IllegalStateException(s)
        }
        return true
    }

    /**
     * The key depends on isNeeBundleManager. The cost runs from startTime to this call: startTime
     * 1000 and a call at 1400 record 400 ms, with success marking whether the bundle loaded.
     */
    private fun trackBundleLoad(
        tracker: PTracker,
        success: Boolean,
        startTime: Long,
        isNeeBundleManager: Boolean
    ) {
        val key = if (isNeeBundleManager) {
            "drn_bundle_fetch_biz"
        } else {
            "drn_bundle_download_biz"
        }
        val cost = SystemClock.uptimeMillis() - startTime
        tracker.track(
            TrackUtil.createItem(
                key,
                "Biz Bundle 下载",
                success,
                "end",
                cost
            )
        )
    }
}
