package com.didi.sdk.business.core.broadorder

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult

/** Holds the broadcast order being grabbed and drops it when the grab is cancelled. */
class BroadOrderStriveManager {
    @Volatile
    var currentOrder: BroadOrder? = null
        set

    /** True while a broadcast order is held. */
    fun fourfcwgpkh(): Boolean = currentOrder != null

    /** Drops the order held. */
    fun fourssdjbf() {
        currentOrder = null
    }

    fun postCanceled(result: BroadOrderStriveResult) {
        if (currentOrder?.orderId == result.orderId) currentOrder = null
        ApiLogger.getInstance().info("BroadOrderStriveManager", "strive canceled: ${result.orderId}")
    }
}
