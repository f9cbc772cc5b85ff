/*
 * Checks the downloaded zip's MD5 against the hash in the bundle metadata before the chain goes
 * on. On a match it passes the same request to the next step and returns that step's result.
 * Otherwise it returns an MD5CheckFailed result.
 */
package com.didi.drn.download.pkg.impl

import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.base.AbsDownloadChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.utils.DownloadLogger
import com.didi.drn.download.pkg.utils.FileUtils

/**
 * 检查下载包的MD5
 */
class CheckMD5Chain : AbsDownloadChain() {
    /**
     * Passes zipFileName as the file to hash inside zipDirPath.
     */
    override suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult {
        val zipDirPath = chainRequest.zipDirPath
        val zipMD5 = chainRequest.bundle.md5
        val isCheckSuccess = FileUtils.checkFileMD5(
            zipDirPath,
            chainRequest.zipFileName,
            zipMD5
        )
        DownloadLogger.i("isCheckMD5Success = $isCheckSuccess, url = ${chainRequest.bundle.url}")
        if (isCheckSuccess) {
            // without a next chain the result falls through to the failure result below
            next?.let { return it.handle(chainRequest) }
        }
        // The message includes the bundle url, so the failing download can be told apart in the
        // logs.
        return getChainResult {
            state = BundleDownloadState.MD5CheckFailed.code
            message = "MD5验证失败, url = ${chainRequest.bundle.url}"
        }
    }
}
