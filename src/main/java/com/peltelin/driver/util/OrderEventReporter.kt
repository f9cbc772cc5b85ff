package com.peltelin.driver.util

import com.didi.sdk.business.api.Tracker

/** Omega events of a broadcast order's card. */
object OrderEventReporter {
    fun reportCancelClick(reportInfo: Map<String, Any?>) =
        Tracker.getInstance().trackEvent("hh_broad_order_cancel_ck", reportInfo.mapValues { it.value ?: "" })
}
