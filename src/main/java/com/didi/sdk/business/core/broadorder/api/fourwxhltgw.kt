package com.didi.sdk.business.core.broadorder.api

/** The broad-order manager under the (obfuscated) name the serving code imports. */
typealias fourwxhltgw = BroadOrderManager
