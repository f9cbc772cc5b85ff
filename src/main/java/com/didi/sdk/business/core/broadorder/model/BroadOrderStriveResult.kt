package com.didi.sdk.business.core.broadorder.model

/** The outcome of grabbing a broadcast order: its tts, and the server's message when it failed. */
class BroadOrderStriveResult(val orderId: String) {
    var tts: String? = null
    var errno: Int = 0
    var errmsg: String? = null

    fun getOrderID(): String = orderId
}
