package com.peltelin.driver.util

import com.didi.sdk.business.api.Tracker

/** Omega events of the trip-end order cards. */
object TripEndOmegaReporter {
    fun reportImClick(pageType: String, phone: String?, travelId: String?, imRole: Int) =
        Tracker.getInstance().trackEvent("hh_trip_end_im_ck",
            mapOf("page_type" to pageType, "phone" to (phone ?: ""), "travel_id" to (travelId ?: ""), "im_role" to imRole))

    fun reportContactClick(pageType: String, oid: String?, travelId: String?, status: Int) =
        Tracker.getInstance().trackEvent("hh_trip_end_contact_ck",
            mapOf("page_type" to pageType, "order_id" to (oid ?: ""), "travel_id" to (travelId ?: ""), "status" to status))
}
