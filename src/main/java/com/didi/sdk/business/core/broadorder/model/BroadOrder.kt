package com.didi.sdk.business.core.broadorder.model

import com.didi.sdk.business.core.broadorder.util.BroadCacheApollo

/** A broadcast order kept in memory while the driver grabs it; it expires after the toggle-set cache lifetime. */
class BroadOrder(val orderId: String, val receivedAtMs: Long = System.currentTimeMillis()) {
    val isExpired: Boolean
        get() = System.currentTimeMillis() - receivedAtMs > BroadCacheApollo.getCacheExpireTimeMs()
}
