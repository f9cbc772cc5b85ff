package com.didi.drn.offline

import com.didi.drn.AppHolder
import com.didi.drn.core.DRNInstanceConfig
import com.draberio.bundle.manager.DRNBundleManager
import com.draberio.bundle.manager.core.GetBundleStatus

/** Finds a page's bundle on the device through the bundle manager and points the config at its files. */
object DRNOfflineBundleProcessor {
    interface LoadDRNOfflinePkgListener {
        fun onSuccess(offlineConfig: DRNInstanceConfig)
        fun onError(errorCode: Int, errorMsg: String)
    }

    @JvmStatic
    fun loadOfflineBundle(config: DRNInstanceConfig, listener: LoadDRNOfflinePkgListener) {
        AppHolder.app ?: return listener.onError(-1, "DRN is not initialised")
        DRNBundleManager.getBundle(config.bundleName) { result ->
            val meta = result.meta
            if (result.status != GetBundleStatus.Success || meta == null) {
                listener.onError(-1, result.message ?: "bundle ${config.bundleName} not found")
                return@getBundle
            }
            val files = meta.resourceFiles.mapNotNull { it.path }
            val offline = DRNInstanceConfig.Builder().page(config.moduleName).bundle(meta.name)
                .bundleVersion(meta.version).urls(files).build()
            offline.isNewBundleManager = config.isNewBundleManager
            listener.onSuccess(offline)
        }
    }
}
