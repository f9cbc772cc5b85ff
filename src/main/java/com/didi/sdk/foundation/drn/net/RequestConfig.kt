package com.didi.sdk.foundation.drn.net

/** A request the JS side sends: where, how, with what, and the id its answer goes back under. */
class RequestConfig(
    val url: String,
    val method: String,
    val params: Map<String, Any?>,
    val headers: Map<String, Any?>,
    val responseType: String?,
    val callbackId: String
)
