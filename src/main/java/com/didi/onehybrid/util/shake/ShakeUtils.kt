/*
 * Detects shakes from accelerometer readings and reports them to a single listener. The
 * constructor looks up the SensorManager from the application context. onStart registers this
 * object for accelerometer events and onStop unregisters it, so the two calls are meant to be
 * paired. A null context leaves the manager null, and both calls then do nothing.
 */
package com.didi.onehybrid.util.shake

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.peltelin.driver.util.ServiceUtils

/**
 *晃动的工具类
 */

class ShakeUtils(context: Context?) : SensorEventListener {
    private val SENSOR_VALUE = 20
    private var mSensorManager: SensorManager? = null
    /**
     * Counts strong readings across events. It is reset only when a shake is reported, not between
     * separate bursts.
     */
    private var times = 0
    private var mOnShakeListener: OnShakeListener? = null

    init {
        context?.let {
            mSensorManager = ServiceUtils.getSystemService(it.applicationContext, Context.SENSOR_SERVICE) as SensorManager
        }
    }

    fun setOnShakeListener(onShakeListener: OnShakeListener?) {
        mOnShakeListener = onShakeListener
    }

    fun onStart() {
        mSensorManager?.let {
            it.registerListener(this, it.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    fun onStop() {
        mSensorManager?.unregisterListener(this)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    override fun onSensorChanged(event: SensorEvent) {

        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            val values = event.values
            // A reading counts when any one axis exceeds 20 in absolute value. For example, (3,
            // -21, 9) counts because |-21| > 20.
            if (Math.abs(values[0]) > SENSOR_VALUE || Math.abs(values[1]) > SENSOR_VALUE || Math.abs(values[2]) > SENSOR_VALUE) {
                times++
                val sensor = "sensor value  ==  ${values[0]} ${values[1]} ${values[2]}"
                println(sensor)
                // With no listener set, times keeps growing. Once a listener is set, the next
                // strong reading with times at 4 or more fires onShake and resets the count to 0.
                if (mOnShakeListener != null) {
                    if (times >= 4) {
                        times = 0
                        mOnShakeListener?.onShake()
                    }
                }
            }
        }
    }

    interface OnShakeListener {
        fun onShake()
    }
}
