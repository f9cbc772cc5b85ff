/*
 * Checks a bundle request for required parameters, downloads the bundle into a temp folder under
 * the bundles path and records the folder and file name on the request. If the download succeeds
 * and a next link exists, that link's result is returned and the downloaded file is then deleted.
 * Every other path deletes the file and returns a download-failed result.
 */
package com.didi.drn.download.pkg.impl

import android.os.SystemClock
import com.didi.drn.download.pkg.BundleDownloadManager
import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.FileDownloader
import com.didi.drn.download.pkg.base.AbsDownloadChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.utils.DownloadLogger
import com.didi.drn.download.pkg.utils.FileUtils
import com.didi.drn.download.pkg.utils.incrementCounter
import com.didi.drn.download.pkg.utils.trackBundleManagerDownload
import java.io.File

/**
 * 下载chain
 */
class DownloadChain : AbsDownloadChain() {

    override suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult {

        val bundleParam = chainRequest.params
        //检查参数是否缺失
        if (bundleParam.bundleName.isEmpty()
            || bundleParam.downloadUrl.isEmpty()
            || bundleParam.md5.isEmpty()
        ) {
            return getChainResult {
                state = BundleDownloadState.MissParams.get()
                message = "bundleName，downloadUrl，md5等参数缺失"
            }
        }

        //正式下载
        val ctx = chainRequest.context

        // With no context there is no bundles path, so the code goes straight to the failure
        // result.
        if (null != ctx) {
            val destinationPath = BundleDownloadManager.getDRNBundlesPath(ctx) + "/temp"
            val file = File(destinationPath)
            //创建临时文件保存下载的文件
            if (!file.exists()) {
                file.mkdirs()
            }

            val suffixName = FileUtils.getFileExtensionFromUrl(bundleParam.downloadUrl)
            DownloadLogger.debug("suffixName = $suffixName")
            val zipFileName = bundleParam.bundleName + "@" +
                bundleParam.version + "_" + incrementCounter() + "." + suffixName

            //开始下载
            val startTime = SystemClock.uptimeMillis()
            val downloadFileResult =
                FileDownloader.downloadFile(bundleParam.downloadUrl, destinationPath, zipFileName)
            trackBundleManagerDownload(downloadFileResult, startTime)

            DownloadLogger.debug("downloadFile = ${downloadFileResult}, url = ${chainRequest.params.downloadUrl}")

            // These fields are set even when the download failed, so deleteFile below can build
            // the same path.
            chainRequest.let {
                it.bundlesPath = BundleDownloadManager.getDRNBundlesPath(ctx)
                it.destinationPath = destinationPath
                it.zipFileName = zipFileName
                it.suffixName = suffixName
            }

            if (downloadFileResult) {
                nextChain?.run {
                    // This return leaves handle itself, so the failure code below does not run.
                    // The file is deleted only after the next link has finished with it.
                    return handle(chainRequest).also {
                        //下载完成后，删除下载包
                        deleteFile(chainRequest)
                    }
                }
            }
        }

        //下载失败
        deleteFile(chainRequest)
        DownloadLogger.error("DownloadError, 下载失败, url = ${chainRequest.params.downloadUrl}")
        return getChainResult {
            state = BundleDownloadState.DownloadFailed.get()
            message = "下载失败, url = ${chainRequest.params.downloadUrl}"
        }
    }


    private fun deleteFile(chainRequest: ChainRequest) {
        // The path is rebuilt from the request fields set during handle.
        FileUtils.deleteFile(chainRequest.destinationPath + "/" + chainRequest.zipFileName)
    }
}
