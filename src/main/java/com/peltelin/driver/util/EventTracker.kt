package com.peltelin.driver.util

import com.didi.sdk.business.api.Tracker

/** Omega events of the serving page's passenger card. */
object EventTracker {
    fun trackSerialOrderViewShow() = Tracker.getInstance().trackEvent("hh_serial_order_view_sw")

    fun trackSubTravelDetailClick() = Tracker.getInstance().trackEvent("hh_sub_travel_detail_ck")
}
