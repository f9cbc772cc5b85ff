/*
 * Performs a blocking download of a URL through a shared top-level OkHttpClient and turns the
 * reply into a CAResponse. Any exception from building, executing or converting the request is
 * caught and returned as a failed Result, after the failure is logged.
 */
package com.didi.casper.core.network.download

import com.didi.casper.core.base.protocol.CALogger
import com.didi.casper.core.network.CAHttpUtil
import com.didi.casper.core.network.CARequest
import com.didi.casper.core.network.CAResponse
import com.didi.casper.core.network.CAResponseConverter
import okhttp3.OkHttpClient

fun download(url: String): Result<CAResponse> {
    return runCatching {
        CALogger.log("casperDownloadJS::download:: 开始下载 url: $url")
        val req = CARequest().apply {
            this.url = url
        }
        val request = CAHttpUtil.buildRequest(req)
        val resp = client.newCall(request).execute()
        CAResponseConverter.convert(resp)
    }.onSuccess {
        CALogger.log("casperDownloadJS::download:: 完成下载 url: $url")
    }.onFailure {
        CALogger.log("casperDownloadJS::download:: 下载失败 url: $url")
    }
}

/**
 * Shared by every call to download; assigning a new client changes all later calls.
 */
var client: OkHttpClient = OkHttpClient()
