/*
 * Unzips the downloaded package into a folder for each bundle and version under bundlesPath, then
 * continues the chain. If unzipping fails, the chain stops with an UnzipFailed result. On success
 * it returns the next step's result, or a Success result when this is the last step.
 */
package com.didi.drn.download.pkg.impl

import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.base.AbsDownloadChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.utils.DownloadLogger
import com.didi.drn.download.pkg.utils.FileUtils

/**
 * 解压下载的包
 */
class UnzipChain : AbsDownloadChain() {

    override suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult {
        val bundleName = chainRequest.bundle.name
        // For example, bundlesPath /data/b, name home and version 3 give /data/b/home/3/, so each
        // version unpacks into its own folder.
        val unzipPath = chainRequest.bundlesPath + "/$bundleName/" + chainRequest.bundle.version + "/"
        // This builds the path to the same file CheckMD5Chain hashed, using the same zipDirPath
        // and zipFileName.
        val aesZipFilePath = chainRequest.zipDirPath + "/${chainRequest.zipFileName}"
        DownloadLogger.i("aesZipFilePath = $aesZipFilePath")
        val isUnzipSuccess = FileUtils.unzipFile(
            aesZipFilePath,
            unzipPath
        )
        DownloadLogger.i("isUnzipSuccess = $isUnzipSuccess, bundleName = $bundleName")
        return if (!isUnzipSuccess) {
            DownloadLogger.e("解压失败，bundleName = $bundleName, url = ${chainRequest.bundle.url}")
            getChainResult {
                state = BundleDownloadState.UnzipFailed.code
                message = "zip解压失败, bundleName = $bundleName, url = ${chainRequest.bundle.url}"
            }
        } else {
            // Unlike CheckMD5Chain, a missing next step here counts as success, so this step can
            // end the chain.
            next?.handle(chainRequest) ?: getChainResult {
                state = BundleDownloadState.Success.code
                message = "bundle下载并解压成功, bundleName = $bundleName, url = ${chainRequest.bundle.url}"
            }
        }
    }

}
