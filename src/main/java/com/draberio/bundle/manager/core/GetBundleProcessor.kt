/*
 * Hands bundle requests to BundleLoader with an empty version and a true flag, checking only that
 * the name is non-empty; the base-bundle call uses the fixed name drn-base.
 */
package com.draberio.bundle.manager.core

import com.draberio.bundle.manager.model.DRNBundleResult
import com.draberio.bundle.manager.support.result

class GetBundleProcessor {

    /* 根据bundleName获取Bundle */
    fun getBundle(bundleName: String, callback: (res: DRNBundleResult) -> Unit) {
        // An empty name never reaches BundleLoader.
        if (bundleName.isEmpty()) {
            callback.result {
                status = GetBundleStatus.MissParams.instance
                message = "bundleName是空"
            }
            return
        }

        BundleLoader.loadBundle(bundleName, "", true, callback)
    }

    /* 获取基础Bundle */
    fun getDRNBaseBundle(callback: (res: DRNBundleResult)-> Unit) {
       BundleLoader.loadBundle("drn-base", "", true, callback)
    }
}
