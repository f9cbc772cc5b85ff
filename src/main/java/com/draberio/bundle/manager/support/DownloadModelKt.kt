/*
 * Copies a BundleInfo's six fields into a new DownloadModel, and invokes a result callback after a
 * receiver lambda fills a fresh DRNBundleResult.
 */
package com.draberio.bundle.manager.support

import com.draberio.bundle.manager.support.DownloadModel
import com.draberio.bundle.manager.model.BundleInfo
import com.draberio.bundle.manager.model.DRNBundleResult

internal fun BundleInfo.transToDownloadModel(): DownloadModel {
    return DownloadModel().let {
        it.name = name
        it.version = version
        it.url = url
        it.md5 = md5
        it.size = size
        it.flag = flag
        it
    }
}

internal fun ((DRNBundleResult) -> Unit).result(result: DRNBundleResult.() -> Unit) {
    val bundleCallbackResult = DRNBundleResult()
    // The lambda runs first, so the callback always gets the filled result.
    result.invoke(bundleCallbackResult)
    this(bundleCallbackResult)
}
