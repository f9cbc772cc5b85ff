/*
 * Sends a tracking event for a message item switch, adding only the page and content values that
 * are non-null.
 */
package com.didi.sdk.business.core.msg.util

import com.didi.sdk.business.api.Tracker
import kotlin.jvm.JvmStatic

object HHMsgOmegaUtil {
    private val eventIdPrefix = "hh_"

    @JvmStatic
    fun reportItemSwitch(page: String?, statisticsContent: String?) {
        val params = HashMap<String, Any>()
        page?.let {
            params.put("page", it)
        }
        statisticsContent?.let {
            params.put("statistics_content", it)
        }
        // The event id becomes "hh_msg_item_sw".
        eventIdPrefix.apply {
            Tracker.getInstance().trackEvent(this + "msg_item_sw", params)
        }
    }
}
