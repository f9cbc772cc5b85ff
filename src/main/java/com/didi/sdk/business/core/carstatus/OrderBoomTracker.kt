package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.api.Tracker

/** Analytics of the order-boom intercept dialog. */
object OrderBoomTracker {
    fun trackShow(type: Int) {
        Tracker.getInstance().trackEvent("hh_order_boom_intercept_sw", mapOf("type" to type))
    }

    fun trackClick(type: Int, buttonText: String) {
        Tracker.getInstance().trackEvent("hh_order_boom_intercept_ck", mapOf("type" to type, "button" to buttonText))
    }
}
