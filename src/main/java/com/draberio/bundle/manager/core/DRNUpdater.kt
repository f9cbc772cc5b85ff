/*
 * Requests one named bundle's info from the repository and, if any comes back, loads it by the
 * returned name and version, sending the result only to the log.
 */
package com.draberio.bundle.manager.core

import com.draberio.bundle.manager.model.BundleInfo2
import com.draberio.bundle.manager.repo.BundleRepo
import com.draberio.bundle.manager.support.Logger2

object DRNUpdater {

    /* 更新单个Bundle，只更新，不回调结果 */
    suspend fun checkUpdateSingleBundle(bundleName: String) {
        val response = BundleRepo().requestSingleBundle(bundleName, "")
        // A null response or a nonzero code ends the call without telling any caller.
        if (response == null || response.code != 0) {
            Logger2.BundleLogger.error("checkUpdateSingleBundle, fetch 接口response = null")
            return
        }

        val newBundle: BundleInfo2? = response.data
        if (newBundle != null) {
            BundleLoader.loadBundle(newBundle.name, newBundle.version, false) { result ->
                Logger2.BundleLogger.info("bundle异步更新结果，$result")
            }
        }
    }

}
