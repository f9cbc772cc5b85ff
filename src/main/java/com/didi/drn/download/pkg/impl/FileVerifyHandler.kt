package com.didi.drn.download.pkg.impl

import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.base.AbsDownloadChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import java.io.File
import java.util.zip.ZipFile

/** Passes on only a downloaded file that is a readable zip. */
class FileVerifyHandler : AbsDownloadChain() {
    override suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult {
        val file = File(chainRequest.zipDirPath, chainRequest.zipFileName)
        val ok = file.isFile && runCatching { ZipFile(file).use { true } }.getOrDefault(false)
        if (ok) next?.let { return it.handle(chainRequest) }
        return getChainResult {
            state = if (ok) BundleDownloadState.Success.code else BundleDownloadState.FileInvalid.code
            message = "file verify ok=$ok, ${file.name}"
        }
    }
}
