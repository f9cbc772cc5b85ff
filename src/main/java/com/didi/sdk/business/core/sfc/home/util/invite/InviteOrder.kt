package com.didi.sdk.business.core.sfc.home.util.invite

/** A driver's invite (grab) of a passenger's SFC order. */
data class InviteOrder(
    val oid: String?,
    val reportOper: String? = null,
    val travelId: String? = null,
    val startTime: Long? = null,
    val seatCount: Int? = null,
    val gvid: String? = null,
    val recallTicket: String? = null
)
