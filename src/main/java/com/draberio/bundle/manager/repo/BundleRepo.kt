/*
 * Builds bundle query requests and sends them through the shared Retrofit service. Each public
 * method reads the common client parameters once and fills a fresh request inside a receiver
 * lambda. It then returns the nullable response unchanged. The batch path also converts local
 * bundle metadata into the request's bundle list.
 */
package com.draberio.bundle.manager.repo

import com.draberio.bundle.manager.BundleManager
import com.draberio.bundle.manager.core.BatchBundleCache
import com.draberio.bundle.manager.model.BatchBundle
import com.draberio.bundle.manager.model.BundleRequest
import com.draberio.bundle.manager.model.DrnBundleMeta
import com.draberio.bundle.manager.model.SingleBundle
import com.draberio.bundle.manager.model.SingleBundleRequest

class BundleRepo {

    /**
     * Creates a new request, lets the caller's lambda set its fields, then sends it. Any field the
     * lambda leaves unset is sent as the request was constructed.
     */
    private suspend fun requestFetch(
        bundleRequest: BundleRequest.() -> Unit
    ): DRNResponse<BatchBundle>? {
        val request = BundleRequest()
        bundleRequest.invoke(request)
        return BundleApiClient.bundleService.fetchBundles(request)
    }

    /**
     * Same build-then-send steps as requestFetch, but aimed at the single-bundle endpoint.
     */
    private suspend fun requestSingle(
        singleBundleRequest: SingleBundleRequest.() -> Unit
    ): DRNResponse<SingleBundle>? {
        val request = SingleBundleRequest()
        singleBundleRequest.invoke(request)
        return BundleApiClient.bundleService.fetchSingleBundle(request)
    }

    /**
     * 请求获取单个 bundle 的信息
     * @param bundleName 包名
     * @param bundleVersion 包版本号
     * @return 单个包信息的响应，可能为 null
     */
    suspend fun requestSingleBundle(bundleName: String, bundleVersion: String): DRNResponse<SingleBundle>? {
        // Read once into a local, so every field comes from one object instead of querying the
        // provider again for each field.
        val commonParams = BundleManager.CommonParamsProvider.commonParams
        return requestSingle {
            name = bundleName
            version = bundleVersion
            appId = commonParams.appId
            appVersion = commonParams.appVersion
            sdkVersion = commonParams.sdkVersion
            deviceId = commonParams.deviceId
            clientId = commonParams.clientId
            // The platform value is fixed here rather than taken from the common parameters.
            platform = "android"
            channel = commonParams.channel
        }
    }

    /**
     * 批量请求 bundle 信息
     * @param data 本地 bundle 元数据列表
     */
    suspend fun requestBatchBundle(data: List<DrnBundleMeta>): DRNResponse<BatchBundle>? {
        val commonParams = BundleManager.CommonParamsProvider.commonParams
        return requestFetch {
            appId = commonParams.appId
            appVersion = commonParams.appVersion
            sdkVersion = commonParams.sdkVersion
            deviceId = commonParams.deviceId
            clientId = commonParams.clientId
            platform = "android"
            channel = commonParams.channel
            // The bundle list is derived from the caller's local metadata through BatchBundleCache
            // rather than sent as given.
            bundles = BatchBundleCache.toBundles(data)
        }
    }
}
