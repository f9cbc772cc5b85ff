package com.peltelin.driver.order_serving

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.peltelin.driver.clearToggles
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.util.EndChargeDelayBehaviorMonitor
import com.peltelin.driver.setToggles
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EndChargeDelayMonitorTest {

    private fun order(id: String) = NOrderInfo().apply { mOrderId = id; mToLat = 39.9; mToLng = 116.4 }

    @Test
    fun drivingAwayFromDestinationBroadcastsBehavior2OncePerOrder() {
        LocationService.getInstance().setLocation(39.9, 116.4005, 1) // ~40 m from the destination
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(order("o1"), 50)) // toggle off

        setToggles("""{"hh_driver_going_endcharge_policy":{"allow":true,"params":{"distance_a":100,"distance_b":300,"stay_x":600}}}""")
        try {
            assertNull(EndChargeDelayBehaviorMonitor.newInstance(order("o1"), 150)) // beyond distance_a
            val monitor = EndChargeDelayBehaviorMonitor.newInstance(order("o1"), 50)
            assertNotNull(monitor)
            assertNull(EndChargeDelayBehaviorMonitor.newInstance(order("o1"), 50)) // one monitor per order

            val behaviors = mutableListOf<Int>()
            BroadcastUtils.registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    behaviors += intent.getIntExtra(EndChargeDelayBehaviorMonitor.EXTRA_KEY_BEHAVIOR, 0)
                }
            }, EndChargeDelayBehaviorMonitor.ACTION_END_CHARGE_BEHAVIOR_TIMEOUT)
            monitor!!.start()
            LocationService.getInstance().setLocation(39.91, 116.4, 1) // ~1.1 km away
            Thread.sleep(3_500)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf(EndChargeDelayBehaviorMonitor.BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE), behaviors)
            BroadcastUtils.sendBroadcast("action_order_serving_activity_finished") { it }
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            clearToggles()
            LocationService.getInstance().setLocation(0.0, 0.0, 0)
        }
    }
}
