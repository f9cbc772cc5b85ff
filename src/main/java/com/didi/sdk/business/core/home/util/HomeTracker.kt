package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.Tracker

/** Analytics of the home list. */
object HomeTracker {
    const val EVENT_REWARD_LIST_CLICK = "hh_home_reward_list_all_ck"

    fun trackRewardListClick() = Tracker.getInstance().trackEvent(EVENT_REWARD_LIST_CLICK)
}
