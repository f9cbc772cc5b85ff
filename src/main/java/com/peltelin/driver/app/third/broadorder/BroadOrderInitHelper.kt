/*
 * Gives the broad-order manager a config built from the application, then creates the assistant
 * window, whose callback reports each mode and flag to the dock tracker under the top activity's
 * simple class name. assistantWindow stays null until init runs.
 */
package com.peltelin.driver.app.third.broadorder

import android.app.Application
import com.didi.sdk.business.api.ActivityHelper
import com.didi.sdk.business.core.assistantwindow.AssistantWindow
import com.didi.sdk.business.core.assistantwindow.DockTracker
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessConfig
import com.didi.sdk.business.core.broadorder.api.BroadOrderManager

object BroadOrderInitHelper {

    private const val TAG = "DialogInitHelper"

    /** The floating assistant window's mode, kept from the app's start; each change is reported as a dock switch. */
    @JvmStatic
    var assistantWindow: AssistantWindow? = null
        private set

    @JvmStatic
    fun init(app: Application) {
        BroadOrderManager.getInstance()
            .setConfig(BroadOrderBusinessConfig.Builder().app(app).build())
        // When there is no top activity, an empty string is sent as the name.
        assistantWindow = AssistantWindow { mode, flag ->
            DockTracker.trackDockSwitch(ActivityHelper.getInstance().topActivity?.javaClass?.simpleName ?: "", mode.toString(), flag.toString())
        }
    }

}
