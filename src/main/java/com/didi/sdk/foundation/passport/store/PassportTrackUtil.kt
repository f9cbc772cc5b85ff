/*
 * Sends two logout-related events through the shared Tracker: a kick-off report tagged with a
 * scene code and optional params, and a bare success event.
 */
package com.didi.sdk.foundation.passport.store

import com.didi.sdk.business.api.Tracker

class PassportTrackUtil {

    companion object {
        /**
         * 埋点打印退出日志
         */
        @JvmStatic
        fun trackLogoutEvent(scene: Int,params:String?=null) {
            // When params is omitted, the map still carries the params key with a null value.
            Tracker.getInstance().trackEvent("tech_kickoff_report",
                mapOf(
                    "scene" to scene,
                    "params" to params
                )
            )
        }

        @JvmStatic
        fun trackLogoutSucceedEvent() {
            Tracker.getInstance()
                .trackEvent("hh_driver_login_en")
        }
    }
}
