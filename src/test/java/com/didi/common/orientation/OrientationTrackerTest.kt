package com.didi.common.orientation

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder

@RunWith(RobolectricTestRunner::class)
class OrientationTrackerTest {

    @Test
    fun headingIsSmoothedFromTheOrientationSensorWhileSomeoneListens() {
        val app = RuntimeEnvironment.getApplication()
        val sensorManager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION)
        shadowOf(sensorManager).addSensor(sensor)
        val tracker = OrientationTracker.getInstance(app)
        val angles = mutableListOf<Float>()
        val callback = OrientationCallback { angle, _, _ -> angles.add(angle) }
        tracker.addListener(callback)
        assertTrue(shadowOf(sensorManager).hasListener(tracker, sensor))

        for (azimuth in floatArrayOf(10f, 20f, 100f, 110f)) {
            shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, floatArrayOf(azimuth, 0f, 0f)).build())
        }
        assertEquals(listOf(5f, 12.5f, 105f), angles) // the jump to 100 only resets the smoothing

        tracker.removeListener(callback)
        assertFalse(shadowOf(sensorManager).hasListener(tracker, sensor))
    }
}
