/*
 * Defines the contract for resource interceptors. The chain-based intercept receives a Chain that
 * exposes the current cache request and a proceed call, which takes a request and returns a cache
 * resource or null. The deprecated view-and-request overload returns null by default, so
 * implementers need not override it.
 */
package com.didi.onehybrid.business.function.cache

import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.wrapper.IWebResourceRequest
import com.didi.onehybrid.api.wrapper.IWebResourceResponse
import com.didi.onehybrid.business.function.cache.resource.ICacheRequest
import com.didi.onehybrid.business.function.cache.resource.ICacheWebResource
import java.io.IOException

interface WebResourceInterceptor  {
    @Throws(IOException::class)
    fun intercept(chain: Chain): ICacheWebResource?


    @Deprecated("replace with intercept(chain: Chain): IWebResourceResponse",
        ReplaceWith("intercept(chain: Chain)"),
        level = DeprecationLevel.WARNING
    )
    /**
     * ResourceCacheItem calls this overload, so an implementation that only overrides the chain
     * version contributes no response there.
     */
    fun intercept(view: IWebView?,
                  resourceRequest: IWebResourceRequest?): IWebResourceResponse? {
        return null
    }

    interface Chain {
        fun request(): ICacheRequest

        @Throws(Exception::class)
        fun proceed(request: ICacheRequest): ICacheWebResource?
    }
}
