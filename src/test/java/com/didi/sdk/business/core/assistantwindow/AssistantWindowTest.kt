package com.didi.sdk.business.core.assistantwindow

import android.os.Looper
import com.didi.sdk.business.api.ServerTimeManager
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.core.assistantwindow.AssistantWindow.Listener.Mode
import com.didi.sdk.business.core.assistantwindow.api.model.OrderBoomConf
import com.didi.sdk.business.core.assistantwindow.api.model.WindowConfig
import com.didi.sdk.business.core.assistantwindow.model.BusinessSubState
import com.didi.sdk.business.core.carstatus.api.CarStatusServices
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.OnlineState
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.app.third.broadorder.BroadOrderInitHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AssistantWindowTest {

    @Test
    fun modeFollowsTheOrderAndTheOnlineStateAndReportsEachChange() {
        val window = BroadOrderInitHelper.assistantWindow!! // made at the app's start
        CarStatusServices.getInstance().reset()
        window.refreshMode()
        assertEquals(Mode.NONE, window.mode)

        CarStatusServices.getInstance().setOnlineState(OnlineState.getOnline()) // going online
        assertEquals(Mode.ONLINE, window.mode)

        OrderServingService.getInstance().orderManager.addOrder("o9", "serving")
        window.refreshMode()
        assertEquals(Mode.ORDER, window.mode)
        OrderServingService.getInstance().orderManager.removeOrder("o9")

        // The window config's order-boom ranges give the flag: a boom starting in 30 s is a countdown.
        val now = ServerTimeManager.getInstance().timeInfo.serverTime
        window.updateWindow(WindowConfig(OrderBoomConf(offset = 60, ranges = listOf(OrderBoomConf.BoomRange(now + 30, now + 90)))))
        shadowOf(Looper.getMainLooper()).idle()
        val dock = OmegaSDK.getEvents().last { it["event_id"] == "hh_dri_dock_sw" }
        assertEquals(Mode.ORDER.toString(), dock["dock_status"])
        assertEquals(BusinessSubState.STATE_COUNTDOWN.toString(), dock["dock_status_sub"])

        CarStatusServices.getInstance().reset() // going offline
        assertEquals(Mode.NONE, window.mode)
    }
}
