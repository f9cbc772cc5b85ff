package com.peltelin.driver.app.third.broadorder.push

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.serving.ServingManager
import com.didi.sdk.business.core.broadorder.api.BroadOrderManager
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq
import com.didi.sdk.foundation.push.didi.listener.order.OrderStriveSucceedDiPushListener
import com.didi.sdk.tools.utils.ThreadUtils
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.squareup.wire.Wire

/**
 * The server gave the driver the order it grabbed: the order is in service and tracked, which opens its
 * serving page, with the data of the broadcast order being grabbed when it is that order (no longer held then).
 */
class OrderStriveSucceedReceiver : OrderStriveSucceedDiPushListener() {
    override fun onReceived(wire: Wire, msg: OspreyOrderStriveSuccReq) {
        val oid = Wire.get(msg.oid, "")
        ApiLogger.getInstance().info("OrderStriveSucceedReceiver", "strive succeeded: $oid")
        val striveManager = BroadOrderManager.getInstance().striveManager
        // the grabbed order is won: it is no longer held, so the serving page's serial card takes the next one
        val order = striveManager.currentOrder?.takeIf { it.orderId == oid }?.also { striveManager.fourssdjbf() }
        ThreadUtils.runOnUiThread {
            // an order already in service (won on its card) keeps its data and its page
            if (ServingManager.getInstance().orderHolder.findOrder(oid) == null) ServingManager.getInstance().orderTracker.startServing(oid, NOrderInfo.from(oid, order))
        }
    }
}
