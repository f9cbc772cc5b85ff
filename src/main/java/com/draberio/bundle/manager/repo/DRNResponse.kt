package com.draberio.bundle.manager.repo

/** Answer of the bundle server: code 0 means success. */
class DRNResponse<T> {
    var code: Int = -1
    var msg: String? = null
    var data: T? = null
    override fun toString() = "DRNResponse(code=$code, msg=$msg)"
}

internal typealias BundleApiClient = RetrofitClient
