/*
 * Handles type-303 push messages. onReceived logs the raw payload, then parseFromPushMsg extracts
 * the order id and passes an OrderPaidModel to the constructor callback.
 */
package com.didi.sdk.business.core.sfc.home.util.push.listener

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderPaidModel
import com.didi.sdk.tools.utils.StringUtils
import org.json.JSONObject

/**
 * 订单支付消息
 */
class OrderPayMsgDiPushListener(private val block: (orderPaidModel: OrderPaidModel) -> Unit) :
    CommonDiPushListener {
    override fun getTargetMsgType(): Int {
        return 303
    }

    override fun onReceived(msg: String?) {
        ApiLogger.getInstance()
            .info(TAG, "commonMsgType = " + getTargetMsgType() + ", data = " + msg)
        parseFromPushMsg(msg)
    }

    private fun parseFromPushMsg(message: String?) {
        if (StringUtils.isEmpty(message)) {
            return
        }

        try {
            val jsonObject = JSONObject(message!!)
            val orderId = jsonObject.optString("oid")
            // A missing "oid" reads as an empty string, so such messages never reach the callback.
            if (StringUtils.isEmpty(orderId)) {
                return
            }

            block(OrderPaidModel(orderId))
        } catch (e: Exception) {
            // Parse failures are only printed and logged; the callback is not invoked.
            e.printStackTrace()
            ApiLogger.getInstance().info(TAG, "parse error")
        }
    }

    companion object {
        private const val TAG = "OrderPayMsgDiPushListener -> "
    }
}
