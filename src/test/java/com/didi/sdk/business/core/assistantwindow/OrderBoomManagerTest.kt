package com.didi.sdk.business.core.assistantwindow

import android.os.Looper
import com.didi.sdk.business.api.ServerTimeManager
import com.didi.sdk.business.core.assistantwindow.api.model.OrderBoomConf
import com.didi.sdk.business.core.assistantwindow.business.OrderBoomManager
import com.didi.sdk.business.core.assistantwindow.model.BusinessSubState
import com.peltelin.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OrderBoomManagerTest {

    @Test
    fun rangesTurnIntoCountdownBoomingAndNoneAtTheirBoundaries() {
        val states = mutableListOf<Int>()
        val manager = OrderBoomManager(object : OrderBoomManager.OnOrderBoomStatusChangeListener {
            override fun onChanged(state: Int) { states += state }
        })
        val now = ServerTimeManager.getInstance().timeInfo.serverTime
        manager.refreshConfig(OrderBoomConf(offset = 60, ranges = listOf(OrderBoomConf.BoomRange(now + 1, now + 90))))
        manager.refreshConfig(OrderBoomConf(offset = 60, ranges = listOf(OrderBoomConf.BoomRange(now + 1, now + 90)))) // equal: ignored
        assertEquals(listOf(BusinessSubState.STATE_COUNTDOWN), states)

        // It rechecks itself at the next boundary (start), once the server clock has reached it.
        waitUntil { ServerTimeManager.getInstance().timeInfo.serverTime > now }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(BusinessSubState.STATE_BOOMING, states.last())

        manager.refreshConfig(OrderBoomConf(offset = 0, ranges = emptyList()))
        assertEquals(listOf(BusinessSubState.STATE_COUNTDOWN, BusinessSubState.STATE_BOOMING, BusinessSubState.STATE_NONE), states)
    }
}
