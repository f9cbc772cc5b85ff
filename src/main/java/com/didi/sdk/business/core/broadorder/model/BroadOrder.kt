package com.didi.sdk.business.core.broadorder.model

import com.didi.sdk.business.core.broadorder.util.BroadCacheApollo
import java.io.Serializable

/**
 * A broadcast order kept in memory while the driver grabs it; it expires after the toggle-set cache lifetime.
 * It travels in intents (param_serial_broad_order), so it is Serializable.
 */
class BroadOrder(val orderId: String, val receivedAtMs: Long = System.currentTimeMillis()) : Serializable {
    /** Order type: 4 is a speed order. */
    var mOrderType: Int = 0
    /** Seconds to wait before the grab is decided (0: the card's default), and its label. */
    var mTWait: Int = 0
    var mTWaitDesc: String? = null
    /** Text spoken when the order is shown, and when it is accepted. */
    var mPlayTxt: String? = null
    var mConfirmPlayTxt: String? = null
    /** Start and end addresses and the distance label shown on the card. */
    var mFromName: String? = null
    var mToName: String? = null
    var mDistanceDesc: String? = null
    /** The destination, and the passenger's name. */
    var mToLat: Double = 0.0
    var mToLng: Double = 0.0
    var mPassengerName: String? = null

    val isExpired: Boolean
        get() = System.currentTimeMillis() - receivedAtMs > BroadCacheApollo.getCacheExpireTimeMs()

    fun getOid(): String = orderId

    fun fourcbphujmya(): Int = mOrderType

    /** What the order's events report. */
    fun getReportInfo(): Map<String, Any?> = mapOf("order_id" to orderId, "order_type" to mOrderType)
}
