package com.peltelin.driver.order_serving

import com.didi.sdk.business.api.Tracker

/** Omega events of the ban-passenger flow. */
object DriverOmega {
    private fun track(event: String, pageType: String, oid: String?) =
        Tracker.getInstance().trackEvent(event, mapOf("page_type" to pageType, "order_id" to (oid ?: "")))

    fun onBanClick(pageType: String, oid: String?) = track("hh_ban_passenger_ck", pageType, oid)
    fun onBanConfirmed(pageType: String, oid: String?) = track("hh_ban_passenger_confirm_ck", pageType, oid)
    fun onBanCancelled(pageType: String, oid: String?) = track("hh_ban_passenger_cancel_ck", pageType, oid)
    fun onBanDialogShown(pageType: String, oid: String?) = track("hh_ban_passenger_dialog_sw", pageType, oid)
}
