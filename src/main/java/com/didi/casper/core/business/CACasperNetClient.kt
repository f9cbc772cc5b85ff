package com.didi.casper.core.business

import com.didi.casper.core.engine.CACasperSDKEngine
import com.didi.casper.core.network.CARequest
import com.didi.casper.core.network.CAResponse
import com.didi.casper.core.network.download.HttpHandler
import com.didi.casper.core.network.download.download
import android.net.Uri
import org.json.JSONObject

/**
 * The card server's requests, sent to the configured casperHost through the HttpHandler that the
 * host registered (Casper's own downloader when none is).
 */
object CACasperNetClient {
    suspend fun get(path: String, query: Map<String, Any?>): Result<CAResponse> {
        val builder = Uri.parse(CACasperSDKEngine.getCACasperConfig().netConfig.casperHost.trimEnd('/') + path).buildUpon()
        query.forEach { (k, v) -> if (v is String || v is Number || v is Boolean) builder.appendQueryParameter(k, v.toString()) }
        val url = builder.build().toString()
        val handler = CACasperSDKEngine.handlerForProtocol(HttpHandler::class.java) as? HttpHandler
        return handler?.download(CARequest().apply { this.url = url }) ?: download(url)
    }

    /** The cards' data by card id, from the answer's "data" object: {"data": {"<card id>": {card}}}. */
    suspend fun requestCardDataOld(cardIds: List<String>, query: Map<String, Any?>): Result<Map<String, Any?>> {
        val path = CACasperSDKEngine.getCACasperConfig().netConfig.agentCardPath
        return get(path, query + ("card_ids" to cardIds.joinToString(","))).mapCatching { response ->
            val data = JSONObject(response.body ?: error(response.errorMessage ?: "no body")).getJSONObject("data")
            cardIds.filter { data.has(it) }.associateWith { data.getJSONObject(it) }
        }
    }
}

/** What a preview request asks for. */
class CACasperPreviewRequestModel {
    val query: MutableMap<String, Any?> = mutableMapOf()
}

/** Fetches the preview cards from the card server's preview path. */
object CACasperPreviewRequester {
    suspend fun request(build: () -> CACasperPreviewRequestModel): Result<CAResponse> =
        CACasperNetClient.get(CACasperSDKEngine.getCACasperConfig().netConfig.agentPreviewPath, build().query)
}
