/*
 * Handles pay push messages: a message whose order id is non-empty and differs from the last
 * remembered id goes to PayMsgProcessor, then every PayService listener gets a paid result with a
 * localized text. The id is remembered only when that order is found among serving orders.
 */
package com.didi.sdk.foundation.pay

import android.text.TextUtils
import com.didi.sdk.business.api.PayMsgProcessor
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.foundation.pay.R
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.push.didi.listener.PayDiPushListener
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.squareup.wire.Wire

@ServiceProvider(DiPushListener::class)
class BusinessPayPushReceiver : PayDiPushListener() {

    public override fun onReceived(wire: Wire, msg: DriverMsgPayReq) {
        val oid = Wire.get(msg.oid, "")
        // Empty ids and repeats of the remembered id are dropped, with no processing and no
        // notification.
        if (validOrderId(oid)) {
            refreshLatestOid(oid)

            val processor = PayMsgProcessor.getInstance()
            processor.process(msg)

            dispatchGotPaied(oid)
        }
    }

    companion object {
        /**
         * 最近通知用户支付成功的订单号
         * 用于判断同一个订单，最多只提示一次「您已支付成功」
         */
        private var sLastPushPayMsgOid: String = ""

        private fun validOrderId(oid: String?): Boolean {
            return !TextUtils.isEmpty(oid) && !TextUtils.equals(oid, sLastPushPayMsgOid)
        }

        private fun refreshLatestOid(oid: String) {
            //服务中订单的服务单号为当前支付单号，表示推送支付消息合法，否则不刷新此次支付单号，以避免重复通知
            if (OrderServingService.getInstance().getOrderManager().findOrder(oid) != null) {
                sLastPushPayMsgOid = oid
            }
        }

        private fun dispatchGotPaied(oid: String) {
            //提示用户「您已支付成功」
            val hasPaiedText = ResourceUtils.getString(R.string.has_paied)
            for (listener in PayService.listeners) {
                listener.onPayResult(oid, true, hasPaiedText)
            }
        }
    }
}
