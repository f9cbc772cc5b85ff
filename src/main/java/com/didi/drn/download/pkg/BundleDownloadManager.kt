/*
 * Prepares bundles in the background: each entry point builds a fresh handler chain, wraps its
 * inputs in a ChainRequest and passes it to the chain's handle, returning the result as a
 * Deferred. Remote bundles pass through download, MD5 check, file verification and unzip handlers,
 * while asset bundles pass through the asset handler and unzip.
 */
package com.didi.drn.download.pkg

import android.content.Context
import com.didi.drn.download.pkg.chain.ChainBuilder
import com.didi.drn.download.pkg.model.AssetBundleModel
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.model.DownloadModel
import com.didi.drn.download.pkg.impl.AssetBundleHandler
import com.didi.drn.download.pkg.impl.CheckMD5Chain
import com.didi.drn.download.pkg.impl.DownloadChain
import com.didi.drn.download.pkg.impl.FileVerifyHandler
import com.didi.drn.download.pkg.impl.UnzipHandler
import com.didi.drn.download.pkg.utils.FileUtils
import com.didi.drn.download.pkg.utils.exceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

object BundleDownloadManager {
    fun download(context: Context, downloadModel: DownloadModel): Deferred<BundleDownloadResult> {
        // GlobalScope ties the work to no caller's lifecycle; callers await the Deferred to get
        // the result.
        return GlobalScope.async(Dispatchers.IO + exceptionHandler) {
            // A new builder and handler instances are created on every call, so concurrent
            // downloads share no chain objects.
            ChainBuilder().apply {
                // 下载
                addChain(DownloadChain())
                // 校验
                addChain(CheckMD5Chain())
                addChain(FileVerifyHandler())
                // 解压
                addChain(UnzipHandler())
            }.build().run {
                // 创建请求，交给链
                val request = ChainRequest().apply {
                    this.context = context
                    this.downloadModel = downloadModel
                }
                // The value returned by handle becomes the Deferred's result.
                handle(request)
            }
        }
    }

    /**
     * Delegates straight to FileUtils and runs no chain.
     */
    fun getDRNBundlesPath(context: Context) = FileUtils.getDRNBundlesPath(context)

    fun handleAssetBundle(context: Context, assetBundleModel: AssetBundleModel): Deferred<BundleDownloadResult> {
        return GlobalScope.async(Dispatchers.IO + exceptionHandler) {
            ChainBuilder().apply {
                addChain(AssetBundleHandler())
                addChain(UnzipHandler())
            }.build().run {
                // 创建请求，交给链
                val request = ChainRequest().apply {
                    this.context = context
                    // Flags the request as an asset bundle and carries its bundleName.
                    isAssetBundle = true
                    bundleName = assetBundleModel.bundleName
                    // Only url and md5 are copied from the asset model into a new DownloadModel.
                    this.downloadModel = DownloadModel().apply {
                        url = assetBundleModel.url
                        md5 = assetBundleModel.md5
                    }
                }
                handle(request)
            }
        }
    }
}
