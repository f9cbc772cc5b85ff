/*
 * Reports two dock analytics events through the shared Tracker singleton. Both static methods send
 * the same three string fields, keyed page, dock_status and dock_status_sub, and differ only in
 * the event name. @JvmStatic lets Java callers invoke them directly on DockTracker without going
 * through Companion.
 */
package com.didi.sdk.business.core.assistantwindow

import com.didi.sdk.business.api.Tracker
import kotlin.jvm.JvmStatic

class DockTracker {

    companion object {

        /**
         * 上报拾单停靠 hh_dri_dock_ck 埋点
         */
        @JvmStatic
        fun trackDockCheck(page: String, dock_status: String, dock_status_sub: String) {
            // A new map is built on every call, so no field values carry over from one event to
            // the next.
            Tracker.getInstance().trackEvent(
                "hh_dri_dock_ck",
                hashMapOf<String, Any>(
                    "page" to page,
                    "dock_status" to dock_status,
                    "dock_status_sub" to dock_status_sub
                )
            )
        }

        /**
         * 上报拾单停靠 hh_dri_dock_sw 埋点
         */
        @JvmStatic
        fun trackDockSwitch(page: String, dock_status: String, dock_status_sub: String) {
            Tracker.getInstance().trackEvent(
                "hh_dri_dock_sw",
                hashMapOf<String, Any>(
                    "page" to page,
                    "dock_status" to dock_status,
                    "dock_status_sub" to dock_status_sub
                )
            )
        }
    }

}
