/*
 * Declares the Retrofit endpoints used to query bundle information. One sends a batch request and
 * the other a single-bundle request, both as JSON POST bodies. Both are suspend functions, so
 * callers must invoke them from a coroutine.
 */
package com.draberio.bundle.manager.repo

import com.draberio.bundle.manager.model.BatchBundle
import com.draberio.bundle.manager.model.BundleRequest
import com.draberio.bundle.manager.model.SingleBundle
import com.draberio.bundle.manager.model.SingleBundleRequest
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Both return types are nullable, so callers must handle a null response as well as the wrapped
 * result.
 */
interface BundleApi {

    /**
     * 批量包信息查询接口
     * @param bundleRequest 请求参数
     */
    @POST("/bundle/api/batch/query")
    @Headers("Content-Type: application/json")
    suspend fun fetchBundles(@Body bundleRequest: BundleRequest): DRNResponse<BatchBundle>?

    /**
     * 单个包信息查询接口
     * @param singleBundleRequest 请求参数
     */
    @POST("/bundle/api/single/query")
    @Headers("Content-Type: application/json")
    suspend fun fetchSingleBundle(@Body singleBundleRequest: SingleBundleRequest): DRNResponse<SingleBundle>?
}
