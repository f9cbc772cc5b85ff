package com.didi.onehybrid.offline

import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.wrapper.IWebResourceRequest
import com.didi.onehybrid.api.wrapper.IWebResourceResponse
import com.didi.onehybrid.business.function.cache.DummyWebResponse
import com.didi.onehybrid.business.function.cache.WebResourceInterceptor
import com.didi.onehybrid.business.function.cache.resource.ICacheWebResource
import java.io.File
import java.io.FileInputStream
import java.net.URLConnection

/**
 * Answers a page's resources from the offline bundles unpacked under [root]: the file
 * root/<host>/<path> ("index.html" for a path ending in '/'); an address without a file goes to the
 * network.
 */
class OfflineBundleInterceptor(private val root: File) : WebResourceInterceptor {

    override fun intercept(chain: WebResourceInterceptor.Chain): ICacheWebResource? = chain.proceed(chain.request())

    @Suppress("OVERRIDE_DEPRECATION")
    override fun intercept(view: IWebView?, resourceRequest: IWebResourceRequest?): IWebResourceResponse? {
        val url = resourceRequest?.url ?: return null
        val host = url.host ?: return null
        val path = (url.path ?: "/").let { if (it.endsWith("/")) it + "index.html" else it }
        val file = File(File(root, host), path).normalize()
        if (!file.startsWith(root.normalize()) || !file.isFile) return null
        val mimeType = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
        return DummyWebResponse(mimeType, "UTF-8", FileInputStream(file))
    }
}
