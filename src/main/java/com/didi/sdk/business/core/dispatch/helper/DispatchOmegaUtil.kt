/*
 * Sends the "hh_receive_msg_sw" tracking event for a received dispatch message, with the incoming
 * dispatch id, status and filter flag, plus the current dispatch id and status when present.
 */
package com.didi.sdk.business.core.dispatch.helper

import com.didi.sdk.business.api.Tracker
import com.didi.sdk.tools.utils.StringUtils

/**
 * 派单消息接收埋点
 */
object DispatchOmegaUtil {

    fun reportReceiveMsgSwitch(dispatchId: String?, dispatchStatus: Int?, isFilter: Int, currentDispatchId: String?, currentDispatchStatus: Int?) {
        val param = HashMap<String, Any?>()
        param["dispatch_id"] = dispatchId
        param["dispatch_status"] = dispatchStatus
        param["is_filter"] = isFilter
        // The current-dispatch fields are left out when empty or null. The incoming id and status
        // are always put, even when null.
        if (!StringUtils.isEmpty(currentDispatchId)) {
            param["current_dispatch_id"] = currentDispatchId
        }
        if (currentDispatchStatus != null) {
            param["current_dispatch_status"] = currentDispatchStatus
        }
        Tracker.getInstance().track("hh_receive_msg_sw", param)
    }

}
