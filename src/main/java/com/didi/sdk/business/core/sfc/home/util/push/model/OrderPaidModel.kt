package com.didi.sdk.business.core.sfc.home.util.push.model

/** The passenger paid the SFC order. */
data class OrderPaidModel(val orderId: String)
