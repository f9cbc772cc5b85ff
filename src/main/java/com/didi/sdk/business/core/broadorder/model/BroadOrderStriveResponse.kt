package com.didi.sdk.business.core.broadorder.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The server's answer to grabbing a broadcast order: the order won and the text to speak. */
class BroadOrderStriveResponse : BaseNetResponse() {
    var oid: String? = null
    var tts: String? = null
}
