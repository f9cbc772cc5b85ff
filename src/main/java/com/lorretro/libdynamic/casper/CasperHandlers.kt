package com.lorretro.libdynamic.casper

import com.didi.casper.core.base.protocol.CasperHostBaseProtocol
import com.didi.casper.core.network.download.HttpHandler
import com.didi.casper.core.network.CARequest
import com.didi.casper.core.network.CAResponse
import com.didi.casper.core.network.download.download
import com.lorretro.libdynamic.KfDynamicConfig
import com.lorretro.libdynamic.net.DynamicNet

/** The host as Casper sees it: the app's config (bridge, context). */
class CasperHostProtocol(val config: KfDynamicConfig) : CasperHostBaseProtocol

/** Card requests go through the app's Casper net delegate, or Casper's own downloader when the app sets none. */
class CasperNetworkProtocol : HttpHandler {
    override suspend fun download(req: CARequest): Result<CAResponse> {
        val response = runCatching { DynamicNet.casperRequest(req.url) }.getOrElse { return Result.failure(it) }
            ?: return download(req.url)
        return Result.success(CAResponse().apply {
            statusCode = response.status
            body = response.body
            bytes = response.body?.toByteArray()
        })
    }
}

internal typealias CasperNavigationHandler = QUCasperNavigationProtocolImpl

internal typealias CasperAppStateChangedHandler = QUCasperAppStateChangedHandlerImpl
