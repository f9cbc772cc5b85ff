package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.Tracker

/** Analytics of the home title bar's message bubble. */
object HomeTrackUtil {
    const val EVENT_MSG_POP_SHOW = "hh_home_msg_pop_sw"
    const val EVENT_MSG_POP_CLICK = "hh_home_msg_pop_ck"

    fun trackMsgPopShow() = Tracker.getInstance().trackEvent(EVENT_MSG_POP_SHOW)

    fun trackMsgPopClick() = Tracker.getInstance().trackEvent(EVENT_MSG_POP_CLICK)
}
