package com.peltelin.driver.smartcall

import com.didi.sdk.business.api.Tracker
import com.didi.sdk.business.core.smartcall.api.config.SmartCall

/** Reports the outcome of a security call: to the configured uploader and as an analytics event. */
object SmartCallTrack {
    fun report(callId: String?, status: Int?, code: Int, orderId: String?, extra: Any?) {
        SmartCall.uploadCallStatus?.upload(callId, status, code, orderId, extra)
        Tracker.getInstance().trackEvent("hh_smartcall_status", mapOf("call_id" to callId, "status" to status, "code" to code, "order_id" to orderId))
    }
}
