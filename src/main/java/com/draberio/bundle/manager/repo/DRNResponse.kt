package com.draberio.bundle.manager.repo

import com.draberio.bundle.manager.model.SingleBundle
import com.draberio.bundle.manager.model.SingleBundleRequest
import java.util.concurrent.ConcurrentHashMap

/** Answer of the bundle server: code 0 means success. */
class DRNResponse<T> {
    var code: Int = -1
    var msg: String? = null
    var data: T? = null
    override fun toString() = "DRNResponse(code=$code, msg=$msg)"
}

/** The bundle service; it keeps the last single answer of each bundle, whose url and md5 the loader downloads from. */
internal object BundleApiClient {
    val singleAnswers = ConcurrentHashMap<String, SingleBundle>()

    val bundleService: BundleApi = object : BundleApi by RetrofitClient.bundleService {
        override suspend fun fetchSingleBundle(singleBundleRequest: SingleBundleRequest) =
            RetrofitClient.bundleService.fetchSingleBundle(singleBundleRequest)?.also { r -> r.data?.let { singleAnswers[it.name] = it } }
    }
}
