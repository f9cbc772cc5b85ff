package com.didi.drn.download.pkg.impl

import com.didi.drn.download.pkg.BundleDownloadManager
import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.base.AbsDownloadChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.utils.DownloadLogger
import java.io.File

/** Copies a preset asset zip (url = its asset path, "<name>@<version>.zip") to the temp folder for unzipping. */
class AssetBundleHandler : AbsDownloadChain() {
    override suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult {
        val ctx = chainRequest.context
        val model = chainRequest.downloadModel
        val fileName = model.url.substringAfterLast('/')
        val version = fileName.substringAfterLast('@', "").removeSuffix(".zip")
        if (ctx == null || chainRequest.bundleName.isEmpty() || version.isEmpty()) {
            return getChainResult { state = BundleDownloadState.MissParams.code; message = "asset bundle参数缺失, ${model.url}" }
        }
        model.name = chainRequest.bundleName
        model.version = version
        val bundlesPath = BundleDownloadManager.getDRNBundlesPath(ctx)
        val temp = File(bundlesPath, "temp").apply { mkdirs() }
        try {
            ctx.assets.open(model.url).use { input -> File(temp, fileName).outputStream().use { input.copyTo(it) } }
        } catch (e: Exception) {
            DownloadLogger.e("asset copy failed, ${model.url}, $e")
            return getChainResult { state = BundleDownloadState.DownloadFailed.code; message = "asset读取失败, ${model.url}" }
        }
        chainRequest.bundlesPath = bundlesPath
        chainRequest.destinationPath = temp.absolutePath
        chainRequest.zipFileName = fileName
        return (next?.handle(chainRequest) ?: getChainResult { state = BundleDownloadState.Success.code }).also {
            File(temp, fileName).delete()
        }
    }
}
