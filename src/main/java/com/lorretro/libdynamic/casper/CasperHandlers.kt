package com.lorretro.libdynamic.casper

import com.didi.casper.core.base.protocol.CasperHostBaseProtocol
import com.didi.casper.core.network.download.HttpHandler
import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse
import com.lorretro.libdynamic.KfDynamicConfig
import com.lorretro.libdynamic.net.DynamicNet

/** The host as Casper sees it: the app's config (bridge, context). */
class CasperHostProtocol(val config: KfDynamicConfig) : CasperHostBaseProtocol

/** Card downloads go through the app's Casper net delegate. */
class CasperNetworkProtocol : HttpHandler {
    override fun download(url: String): HttpRpcResponse? = DynamicNet.casperRequest(url)
}

internal typealias CasperNavigationHandler = QUCasperNavigationProtocolImpl

internal typealias CasperAppStateChangedHandler = QUCasperAppStateChangedHandlerImpl
