/*
 * Presents a possibly null platform request as IWebResourceRequest, answering false, null or the
 * platform value for each property. getRequestQuery adds query parsing backed by a shared cache
 * keyed by the full URL string, so repeated calls for the same address reuse the parsed map.
 */
package com.didi.onehybrid.android.wrapper

import android.net.Uri
import android.webkit.WebResourceRequest

import com.didi.onehybrid.api.wrapper.IWebResourceRequest
import com.didi.onehybrid.util.AppUtils
import com.didi.onehybrid.util.pool.ParamPool

class WebResourceRequestImpl(private val origin: WebResourceRequest?) : IWebResourceRequest {

    override fun getUrl(): Uri? {
        return origin?.url
    }

    override fun getUrlHost(): String? {
        return origin?.url?.host
    }

    override fun isForMainFrame(): Boolean {
        return origin?.isForMainFrame ?: false
    }

    override fun isRedirect(): Boolean {
        return origin?.isRedirect ?: false
    }

    override fun hasGesture(): Boolean {
        return origin?.hasGesture() ?: false
    }

    override fun getMethod(): String? {
        return origin?.method
    }

    override fun getRequestHeaders(): Map<String, String>? {
        return origin?.requestHeaders
    }

    override fun getRequestQuery(): Map<String,String>? {

        try {
            val url = origin?.url
            if (url != null) {

                // An empty cached map counts as a miss, so a URL without parameters is split again
                // on every call.
                var result = ParamPool.getParamMap().get(url.toString())
                //首先从缓存列表中查找当前这个url对应的参数map
                if (null == result || result.isEmpty()) {
                    //如果没有那么去解析url，获缓存到参数map中
                    val urlResult = AppUtils.splitUrl(url.toString())
                    // split url的时候可能会找不到问号为空的情况
                    if (null != urlResult.second && urlResult.second.isNotEmpty()) {
                        // Only a non-empty query string is parsed and stored; otherwise the null
                        // or empty value looked up above is returned.
                        result = AppUtils.parseParams(urlResult.second)
                        ParamPool.getParamMap().put(url.toString(), result)
                    }
                }
                return result
            }
        } catch (e: Throwable) {
            // Any failure while splitting or parsing is printed and the method falls through to
            // null.
            e.printStackTrace()
        }
        return null;
    }

    override fun getOriginEntity(): Any? {
        return origin
    }

}
