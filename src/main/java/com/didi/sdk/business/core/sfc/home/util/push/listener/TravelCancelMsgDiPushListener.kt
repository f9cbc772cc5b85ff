/*
 * Handles type-3300 push messages. Each one is logged first. Then its travel_id and text are read
 * from the JSON, and when travel_id is present they are wrapped in a TravelCancelModel for the
 * constructor callback.
 */
package com.didi.sdk.business.core.sfc.home.util.push.listener

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.model.TravelCancelModel
import com.didi.sdk.tools.utils.StringUtils
import org.json.JSONObject

// 3300	乘客订单推送-通用取消
// {
//    "travel_id": "1231312312",
//    "text":"您的行程暂时被取消"
// }
class TravelCancelMsgDiPushListener(private val block: (cancelModel: TravelCancelModel) -> Unit) :
    CommonDiPushListener {
    override fun getTargetMsgType(): Int {
        return 3300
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
            val travelId = jsonObject.optString("travel_id")
            // text is read before the id check and may be empty; only travel_id decides whether
            // the callback runs.
            val text = jsonObject.optString("text")
            if (StringUtils.isEmpty(travelId)) {
                return
            }

            block(TravelCancelModel(travelId, text))
        } catch (e: Exception) {
            // Bad JSON only yields this log line, with no stack trace printed, and the callback is
            // skipped.
            ApiLogger.getInstance().info(TAG, "parse error")
        }
    }

    companion object {
        private const val TAG = "TravelCancelMsgDiPushListener -> "
    }
}
