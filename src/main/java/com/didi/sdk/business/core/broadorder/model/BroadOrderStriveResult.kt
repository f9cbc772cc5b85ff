package com.didi.sdk.business.core.broadorder.model

/** The outcome of grabbing a broadcast order. */
class BroadOrderStriveResult(val orderId: String)
