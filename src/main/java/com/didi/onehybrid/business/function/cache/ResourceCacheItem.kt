/*
 * Intercepts WebView resource requests to serve offline-cached resources for H5 pages. Only GET
 * requests for URLs that the settings supervisor deems cacheable are considered. For these, a
 * cache lookup runs first and the registered interceptors run after it, and the outcome is
 * recorded as a hit or a miss in the runtime info. Any throwable is printed, and the request falls
 * back to the superclass result.
 */
package com.didi.onehybrid.business.function.cache

import android.content.Context
import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.wrapper.IWebResourceRequest
import com.didi.onehybrid.api.wrapper.IWebResourceResponse
import com.didi.onehybrid.business.setting.FusionSettingSupervisor
import com.didi.onehybrid.business.function.FunctionItem
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didi.onehybrid.util.log.FusionLog

/**
 * H5页面离线资源缓存
 */

class ResourceCacheItem(
    private val context: FusionSettingSupervisor,
    private val fusionRuntimeInfo: FusionRuntimeInfo): FunctionItem(){
    private val TAG = "ResourceCacheItem"

    // 异常计数
    companion object{
        private var EXCEPTION_COUNT = 0
    }


    override fun shouldInterceptRequest(view: IWebView?, request: IWebResourceRequest?): IWebResourceResponse? {

        FusionLog.log(TAG, "shouldInterceptRequest enter ... ,url is ${request?.url?.toString()}")

        try {
            val url = request?.url?.toString()
            // Uppercasing makes the method check case-insensitive, so "get" also qualifies.
            val method = request?.method?.uppercase()


            if ("GET" == method && context.isCacheable(view, url)) {

                // The null assertion holds because a null request yields a null method, which
                // fails the GET check.
                val headers = request!!.getRequestHeaders()
                url?.let {
                    var response = lookupCachedResponse(it, headers, view?.getActivity())
                    if (response == null) {
                        val interceptors = context.getInterceptors()
                        if (interceptors.isNullOrEmpty() == false) {
                            for (interceptor in context.getInterceptors()) {// 以最后一个返回非空的interceptor的结果为准
                                val r = interceptor.intercept(view, request)
                                // Later non-null results overwrite earlier ones, so interceptors
                                // returning A, null and B in that order leave the response as B.
                                if (r != null) response = r
                            }
                        }
                    }
                    if (response != null) {
                        fusionRuntimeInfo.recordHit(it)
                    } else {
                        fusionRuntimeInfo.recordMiss(it)
                    }
                    if (response != null) {
                        return response
                    }
                }
            } else {
                // Non-GET and non-cacheable requests are counted as misses, but a null URL is not
                // recorded.
                url?.let { fusionRuntimeInfo.recordMiss(it) }
            }


        } catch (t: Throwable) {
            t.printStackTrace()
        }



        // Reached on a miss, on a null URL, or after an exception.
        return super.shouldInterceptRequest(view, request)
    }


    private fun lookupCachedResponse(
        url: String?,
        requestHeaders: Map<String, String>?,
        context: Context?): IWebResourceResponse? {
        url ?: return null
        // 缓存查找尚未实现，始终返回null
        return null
    }
}
