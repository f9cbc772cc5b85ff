package com.didi.drn.download.pkg.model

import android.content.Context

/** One bundle to fetch: where from and what it must hash to. */
class DownloadModel {
    var name: String = ""
    var version: String = ""
    var url: String = ""
    var md5: String = ""
    var size: Long = 0
    var flag: Int = 0
}

/** A bundle zip preset in the app's assets under DRNBundles/<name>@<version>.zip. */
class AssetBundleModel {
    var name: String = ""
    var version: String = ""
    var fileName: String = ""
    var md5: String = ""
    val bundleName: String get() = name
    val url: String get() = "DRNBundles/$fileName"
}

class BundleDownloadResult {
    var state: Int = 0
    var message: String? = null
    override fun toString() = "BundleDownloadResult(state=$state, message=$message)"
}

/** What one pass through the download chain works on; each step fills what the next reads. */
class ChainRequest {
    var context: Context? = null
    var downloadModel: DownloadModel = DownloadModel()
    var isAssetBundle: Boolean = false
    var bundleName: String = ""
    var bundlesPath: String = ""
    var destinationPath: String = ""
    var zipFileName: String = ""
    var suffixName: String = ""
    val bundle: DownloadModel get() = downloadModel
    val zipDirPath: String get() = destinationPath
    val params: Params get() = Params(downloadModel.name, downloadModel.url, downloadModel.md5, downloadModel.version)

    class Params(val bundleName: String, val downloadUrl: String, val md5: String, val version: String)
}
