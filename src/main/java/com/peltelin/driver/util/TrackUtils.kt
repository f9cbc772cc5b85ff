package com.peltelin.driver.util

import com.didi.sdk.business.api.Tracker

/** Omega events of the cancel-confirm page. */
object TrackUtils {
    fun trackPageShow(hasRetention: Boolean) =
        Tracker.getInstance().trackEvent("hh_cancel_confirm_sw", mapOf("has_retention" to if (hasRetention) 1 else 0))

    fun trackButtonClick(hasRetention: Boolean, text: String) =
        Tracker.getInstance().trackEvent("hh_cancel_confirm_btn_ck", mapOf("has_retention" to if (hasRetention) 1 else 0, "text" to text))

    fun trackRuleClick() = Tracker.getInstance().trackEvent("hh_cancel_confirm_rule_ck")
}
