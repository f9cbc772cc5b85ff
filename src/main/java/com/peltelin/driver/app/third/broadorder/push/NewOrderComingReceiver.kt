package com.peltelin.driver.app.third.broadorder.push

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.serving.ServingManager
import com.didi.sdk.business.core.broadorder.api.BroadOrderManager
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.push.didi.listener.order.BroadOrderDiPushListener
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.squareup.wire.Wire

/**
 * A new order is broadcast to the driver: while an order is served its page's serial-order card shows it,
 * otherwise the broad-order manager takes it up as the order to grab.
 */
class NewOrderComingReceiver : BroadOrderDiPushListener() {
    override fun onReceived(wire: Wire, msg: DriverNewOrderComingReq) {
        val order = BroadOrder(Wire.get(msg.oid, "")).apply {
            mOrderType = Wire.get(msg.order_type, 0)
            mTWait = Wire.get(msg.t_wait, 0)
            mTWaitDesc = msg.t_wait_desc
            mPlayTxt = msg.play_txt
            mConfirmPlayTxt = msg.confirm_play_txt
            mFromName = msg.from_name
            mToName = msg.to_name
            mDistanceDesc = msg.distance_desc
            mToLat = Wire.get(msg.to_lat, 0.0)
            mToLng = Wire.get(msg.to_lng, 0.0)
            mPassengerName = msg.passenger_name
        }
        ApiLogger.getInstance().info("NewOrderComingReceiver", "new order: ${order.orderId}")
        if (ServingManager.getInstance().isServing) {
            BroadcastUtils.sendBroadcast("action_serial_view_show") { it.putExtra("param_serial_broad_order", order) }
        } else {
            BroadOrderManager.getInstance().process(order)
        }
    }
}
