/*
 * Entry point for the bundle SDK. init stores the context and params, registers a process
 * lifecycle observer, then in a GlobalScope coroutine runs, in order: batch cache setup, copying
 * of bundled asset packages, and the start of batch-update polling. getBundle and getBaseBundle
 * each create a fresh GetBundleProcessor and report through the callback.
 */
package com.draberio.bundle.manager

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.didi.drn.download.pkg.BundleDownloadManager
import com.draberio.bundle.manager.core.AssetBundleProcessor
import com.draberio.bundle.manager.core.BatchBundleCache
import com.draberio.bundle.manager.core.BatchProcessor
import com.draberio.bundle.manager.core.GetBundleProcessor
import com.draberio.bundle.manager.lifecycle.BundleLifecycleObserver
import com.draberio.bundle.manager.model.DRNBundleResult
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object DRNBundleManager {
    /**
     * Set only by init; reading either field before init throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var context: Context
    internal lateinit var commonParams: IBundleSDKParams

    fun init(context: Context, bundleSDKParams: IBundleSDKParams) {
        this.context = context
        this.commonParams = bundleSDKParams
        // 添加自定义生命周期观察者
        ProcessLifecycleOwner.get().lifecycle.addObserver(BundleLifecycleObserver())

        // init returns before these steps finish, so calls made right after init can run before
        // the cache is ready.
        GlobalScope.launch {
            BatchBundleCache.init()
            //预埋资源包复制
            AssetBundleProcessor().handle()
            //启动batchUpdate轮询
            BatchProcessor.startPollingBatchFetch()
        }
    }

    fun getBundle(bundleName: String, callback: (DRNBundleResult) -> Unit) {
        return GetBundleProcessor().getBundle(bundleName, callback)
    }

    /**
     * Uses the context passed here, not the one stored by init.
     */
    fun getBundlesPath(context: Context): String {
        return BundleDownloadManager.getDRNBundlesPath(context)
    }

    fun getBaseBundle(callback: (DRNBundleResult) -> Unit) {
        return GetBundleProcessor().getDRNBaseBundle(callback)
    }


}
