/*
 * Handles pushes of a single message type that carry an order's recording state. Each message is
 * logged, and then its order id and record state are written into the shared order cache.
 */
package com.peltelin.driver.app.third.audiorecorder.push

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg
import com.peltelin.driver.app.third.audiorecorder.push.model.PushRecordMsg
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

class OrderServingRecordDmcMsgReceiver : DmcDiPushListener<PushRecordMsg> {
    // Push message type handled by this receiver
    override fun getTargetMsgTypes(): IntArray = intArrayOf(991004)

    override fun onReceived(dmcMsg: DmcMsg<PushRecordMsg>) {
        ApiLogger.getInstance().info(
            "OrderServingRecordDmcMsgReceiver -> ",
            "msgType = " + getTargetMsgTypes() + ", data = " + dmcMsg.body
        )
        // A message with a null body is still logged above but is otherwise dropped, so the cache
        // is left unchanged.
        val push = dmcMsg.body ?: return
        OrderCache.getInstance().updateRecordState(push.orderId, push.recordState)
    }
}
