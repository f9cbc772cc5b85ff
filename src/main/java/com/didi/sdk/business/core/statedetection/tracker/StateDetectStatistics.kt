package com.didi.sdk.business.core.statedetection.tracker

import com.didi.sdk.business.api.Tracker

/** Analytics of the state check's cards. */
object StateDetectStatistics {
    fun trackCyborgOrderShow() = Tracker.getInstance().trackEvent("hh_state_detect_cyborg_order_sw")

    fun trackCyborgOrderClick() = Tracker.getInstance().trackEvent("hh_state_detect_cyborg_order_ck")

    fun trackRecommendShow() = Tracker.getInstance().trackEvent("hh_state_detect_recommend_sw")

    fun trackRecommendClick() = Tracker.getInstance().trackEvent("hh_state_detect_recommend_ck")

    /** A blocking state shown. */
    fun track(type: Int, statusCode: Int) =
        Tracker.getInstance().trackEvent("hh_state_detect_strong_sw", mapOf("type" to type, "status_code" to statusCode))

    /** A blocking state's button tapped. */
    fun track(type: Int, statusCode: Int, buttonText: String) = Tracker.getInstance().trackEvent(
        "hh_state_detect_strong_ck", mapOf("type" to type, "status_code" to statusCode, "button" to buttonText)
    )
}
