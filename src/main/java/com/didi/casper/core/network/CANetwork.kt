package com.didi.casper.core.network

import okhttp3.Request
import okhttp3.Response

/** A request of the Casper SDK. */
class CARequest {
    var url: String = ""
}

/** A response of the Casper SDK: status, body text and bytes. */
class CAResponse {
    var statusCode: Int = 0
    var body: String? = null
    var bytes: ByteArray? = null
    var errorMessage: String? = null
}

object CAHttpUtil {
    fun buildRequest(req: CARequest): Request = Request.Builder().url(req.url).get().build()
}

object CAResponseConverter {
    /** A body only for a successful answer; other statuses carry their message. */
    fun convert(response: Response): CAResponse = response.use {
        CAResponse().apply {
            statusCode = it.code
            if (it.isSuccessful) {
                bytes = it.body?.bytes()
                body = bytes?.toString(Charsets.UTF_8)
            } else {
                errorMessage = it.message.ifEmpty { "HTTP ${it.code}" }
            }
        }
    }
}
