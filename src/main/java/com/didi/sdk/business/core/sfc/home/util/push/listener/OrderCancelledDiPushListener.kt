/*
 * Turns a type-13 push message into an OrderCancelModel and hands it to the callback given at
 * construction. The message is only passed on when its JSON carries an order id. Malformed JSON is
 * caught and logged, and the callback is not called.
 */
package com.didi.sdk.business.core.sfc.home.util.push.listener

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderCancelModel
import com.didi.sdk.tools.utils.StringUtils
import org.json.JSONObject

// 13	乘客取消订单 {
//    "oid":"123123123",
//    "text": "您将要取消行程，在服务城市扰民还会再产生取消费用哦",
//    "tts":"您将要取消行程，在服务城市扰民还会再产生取消费用哦"
// }
class OrderCancelledDiPushListener(private val block: (model: OrderCancelModel) -> Unit) :
    CommonDiPushListener {
    override fun getTargetMsgType(): Int {
        return 13
    }

    override fun onReceived(msg: String?) {
        if (StringUtils.isEmpty(msg)) {
            return
        }
        try {
            // optString yields an empty string when "oid" is absent, so messages without an order
            // id are dropped before the callback runs.
            val orderId = JSONObject(msg).optString("oid")
            if (StringUtils.isEmpty(orderId)) {
                return
            }

            val text = JSONObject(msg).optString("text")
            val tts = JSONObject(msg).optString("tts")

            // text and tts may be empty strings; only the order id is required.
            block(OrderCancelModel(orderId, text, tts))
        } catch (e: Exception) {
            e.printStackTrace()
            ApiLogger.getInstance().info(TAG, "parse passenger cancel err")
        }
    }

    companion object {
        private const val TAG = "OrderCancelledDiPushListener -> "
    }
}
