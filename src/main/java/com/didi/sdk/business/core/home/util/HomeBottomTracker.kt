package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.Tracker

/** Analytics of the home bottom panel's order-selector ("cyborg") button. */
object HomeBottomTracker {
    const val EVENT_SHOW = "hh_home_cyborg_btn_sw"
    const val EVENT_CLICK = "hh_home_cyborg_btn_ck"

    fun trackShow() = Tracker.getInstance().trackEvent(EVENT_SHOW)

    fun trackClick() = Tracker.getInstance().trackEvent(EVENT_CLICK)
}
