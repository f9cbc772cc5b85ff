package com.draberio.bundle.manager.model

import com.draberio.bundle.manager.core.GetBundleStatus

/** A bundle the server offers (Gson). */
class BundleInfo {
    var name: String = ""
    var version: String = ""
    var url: String = ""
    var md5: String = ""
    var size: Long = 0
    var flag: Int = 0
}

class BatchBundleDetail {
    var recommend: BundleInfo? = null
    var localBundleList: List<BundleInfo>? = null
}

class BatchBundle {
    var bundleList: List<BatchBundleDetail>? = null
}

/** The single query's answer: the bundle's newest version, its url and md5. */
typealias BundleInfo2 = BundleInfo

typealias SingleBundle = BundleInfo

/** A bundle held on the device, as the batch query lists it. */
class LocalBundle(val name: String, val version: String)

class BundleRequest {
    var appId: String? = null
    var appVersion: String? = null
    var sdkVersion: String? = null
    var deviceId: String? = null
    var clientId: String? = null
    var platform: String? = null
    var channel: String? = null
    var bundles: List<LocalBundle> = emptyList()
}

class SingleBundleRequest {
    var name: String? = null
    var version: String? = null
    var appId: String? = null
    var appVersion: String? = null
    var sdkVersion: String? = null
    var deviceId: String? = null
    var clientId: String? = null
    var platform: String? = null
    var channel: String? = null
}

/** <bundles dir>/<name>/<version>/meta.json (Gson). */
class DrnBundleMeta {
    var name: String = ""
    var version: String = ""
    var subModules: List<SubModule> = emptyList()
    var resourceFiles: List<ResourceFile> = emptyList()
    var fileEntries: List<FileEntry> = emptyList()

    class SubModule {
        var name: String = ""
        var version: String = ""
        var resourceName: String = ""
        var path: String? = null
    }

    class ResourceFile {
        var name: String = ""
        var path: String? = null
    }

    class FileEntry {
        var path: String? = null
    }
}

/** What getBundle hands its caller. */
class DRNBundleResult {
    var status: GetBundleStatus? = null
    var message: String? = null
    var meta: DrnBundleMeta? = null
    override fun toString() = "DRNBundleResult(status=$status, message=$message, bundle=${meta?.name}@${meta?.version})"
}
