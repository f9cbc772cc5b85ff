package com.didi.sdk.business.core.broadorder

import android.os.Looper
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.api.serving.ServingManager
import com.didi.sdk.business.core.broadorder.api.BroadOrderManager
import com.didi.sdk.business.core.broadorder.cache.BroadOrderSaver
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.peltelin.driver.MainActivity
import com.peltelin.driver.clearToggles
import com.peltelin.driver.setToggles
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BroadOrderRecoveryTest {
    private val manager = BroadOrderManager.getInstance()

    @After
    fun tearDown() {
        clearToggles()
        manager.striveManager.currentOrder = null
        ServingManager.getInstance().servingState.service = null
    }

    /** The app comes to the foreground, then its screen goes away before the 1 s check runs. */
    private val screen = Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop()

    @Before
    fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
    }

    private fun foregroundThenLeave() {
        screen.restart().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
    }

    @Test
    fun expiredOrderIsCancelledOnlyWhenTheToggleAllowsIt() {
        val hourAgo = System.currentTimeMillis() - 3_700_000L
        manager.process(BroadOrder("o1", hourAgo))
        foregroundThenLeave()
        assertTrue(manager.isStriving)
        assertEquals("o1", manager.striveManager.currentOrder?.orderId)

        setToggles("""{"kfdriver_broadorder_cache_fix":{"allow":true,"params":{"allow_clear_when_memory_expired":1}},
            "kfdriver_broadorder_cache":{"allow":true,"params":{"cache_expire_time_second":7200}}}""")
        foregroundThenLeave()
        assertTrue(manager.isStriving) // within the 2 h lifetime the toggle now gives
        setToggles("""{"kfdriver_broadorder_cache_fix":{"allow":true,"params":{"allow_clear_when_memory_expired":1}}}""")
        foregroundThenLeave()
        assertFalse(manager.isStriving)
    }

    @Test
    fun availableServiceIsSavedAndTrackedBeforeAnyStriveCheck() {
        manager.process(BroadOrder("o2", 0L))
        setToggles("""{"kfdriver_broadorder_cache_fix":{"allow":true,"params":{"allow_clear_when_memory_expired":1}}}""")
        ServingManager.getInstance().servingState.service = ServingManager.Service("s9", true)
        foregroundThenLeave()
        assertEquals("s9", BroadOrderSaver.get())
        assertTrue(ServingManager.getInstance().isServing)
        assertTrue(manager.isStriving)
        OrderServingService.getInstance().orderManager.removeOrder("s9")
    }
}
