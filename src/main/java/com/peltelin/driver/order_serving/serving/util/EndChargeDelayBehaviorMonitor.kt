/*
 * Watches whether a driver lingers near the destination or drives away from it without ending the
 * charge, and broadcasts a behavior code when either happens. start registers for order and
 * session broadcasts and schedules a poll that turns the last known location into a distance from
 * the destination and feeds two detectors. onReceive calls stop, which cancels the poll and
 * unregisters, once the monitored order ends, is canceled or changes status. The companion factory
 * decides whether a monitor is created at all.
 */
package com.peltelin.driver.order_serving.serving.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didi.sdk.tools.utils.ThreadUtils
import com.didi.sdk.tools.utils.DistanceUtils
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledFuture

/**
 * 收车但未结束行程行为监控
 */
class EndChargeDelayBehaviorMonitor(private val orderIdToMonitor: String,
                                    private val destLng: Double,
                                    private val destLat: Double,
                                    private val distanceDetectThreshold: Int,
                                    private val detectDurationInMillis: Int) : BroadcastReceiver() {


     /**
      * Guards start and stop so registration, scheduling and unregistration each happen once per
      * running period.
      */
     private var _started = false

     private val _detectors by lazy {
         mutableListOf<Detector>()
     }

     private var _futureTask: ScheduledFuture<*>? = null

     private fun stop() {
         if (!_started) {
             return
         }
         _started = false
         // cancel(true) lets a tick already running be interrupted, and no further ticks run.
         _futureTask?.cancel(true)
         BroadcastUtils.unregisterReceiver(this)
     }


     fun start() {
         if (_started)
             return
         BroadcastUtils.registerReceiver(this,
                 "action_end_charge_success",
                 "action_order_status_changed",
                 "action_order_canceled_by_driver",
                 "action_order_cancel_by_passenger",
                 "action_order_serving_activity_finished",
                 "didi.intent.action.loginOut_success")
         _started = true
         // The stay-around time window begins here, since StayAroundDestDetector fixes its
         // deadline when constructed.
         _detectors.add(StayAroundDestDetector(detectDurationInMillis, distanceDetectThreshold))
         _detectors.add(StayAwayFromDestDetector(distanceDetectThreshold))

         // The first tick runs 3 seconds after start, then every DETECT_INTERVAL_IN_MILLIS; a tick
         // with no last location does nothing.
         _futureTask = ThreadUtils.scheduleAtFixedRate({
             LocationService.getInstance().getLastLocation()?.apply {
                 ApiLogger.getInstance().info(TAG, "目的地经纬度——lat：$destLat  lng：$destLng 司机经纬度——lat：$lat  lng：$lng")
                 // toLong truncates the distance before the detectors compare it with the integer
                 // threshold.
                 val distance = DistanceUtils.getDistance(destLat, destLng, lat, lng)
                 _detectors.forEach {
                     it.detect(distance.toLong())
                 }
             }
         },3_000, DETECT_INTERVAL_IN_MILLIS)
     }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "action_end_charge_success",
            "action_order_canceled_by_driver",
            "action_order_cancel_by_passenger" -> {
                // Only broadcasts carrying this monitor's order id stop it; ones with another id
                // or none are ignored.
                intent.getStringExtra("params_oid")?.apply {
                    takeIf { it == orderIdToMonitor }?.apply {
                        stop()
                    }
                }
            }
            "action_order_status_changed" -> {
                if (orderIdToMonitor == intent.getStringExtra("parameter_order_change_oid")) {
                    // Status 4 keeps the monitor running; any other status, including the default
                    // 12 when the extra is missing, stops it.
                    if (4 == intent.getIntExtra("parameter_order_change_status", 12)) return
                    stop()
                }
            }
            "action_order_serving_activity_finished" -> {
                stop()
            }
            "didi.intent.action.loginOut_success" -> {
                stop()
            }
        }
    }

    /**
     * Runs one check per tick until performDetect returns true, then ignores further distances, so
     * each detector broadcasts at most once.
     */
    private abstract class Detector {

        private var _finishFlag = false

        protected abstract fun performDetect(distance: Long): Boolean

        fun detect(distance: Long) {
            if (!_finishFlag) {
                _finishFlag = performDetect(distance)
            }
        }

        protected fun notifyBehaviorDetected(behaviorEnum: Int) {
            BroadcastUtils.sendBroadcast(ACTION_END_CHARGE_BEHAVIOR_TIMEOUT, { intent ->
                intent.putExtra(EXTRA_KEY_BEHAVIOR, behaviorEnum)
                intent
            })
        }
    }

    /**
     * Finishes silently once the driver is beyond the threshold, or broadcasts behavior 1 when the
     * deadline passes while still within it. With 200 and 180000 ms, readings of 150 for three
     * minutes end in the broadcast, while a reading of 250 ends it with none.
     */
    private class StayAroundDestDetector(private val detectDurationInMillis: Int, private val distanceThreshold: Int) : Detector() {

        private val detectEndTimePoint = SystemClock.elapsedRealtime() + detectDurationInMillis

        override fun performDetect(distance: Long): Boolean {
            if (distance > distanceThreshold) {
                return true
            }
            if (SystemClock.elapsedRealtime() > detectEndTimePoint) {
                //在目的地附近且超时
                notifyBehaviorDetected(BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE)
                return true
            }
            return false
        }

    }

    /**
     * Keeps polling while within the threshold and broadcasts behavior 2 on the first reading
     * beyond it, such as 201 against 200.
     */
    private class StayAwayFromDestDetector(private val distanceThreshold: Int) : Detector() {

        override fun performDetect(distance: Long): Boolean {
            if (distance <= distanceThreshold) {
                return false
            }
            //高于距离阈值
            notifyBehaviorDetected(BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE)
            return true
        }

    }


    companion object {

        const val ACTION_END_CHARGE_BEHAVIOR_TIMEOUT = "action_end_charge_behavior_timeout"

        const val EXTRA_KEY_BEHAVIOR = "behavior"

        //在目的地附近但是没有点击结束计价按钮
        const val BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE = 1
        //超出目的地一定距离
        const val BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE = 2

        const val BEHAVIOR_NONE = 3

        /**
         * In seconds; newInstance multiplies it by 1000, so 180 becomes 180000 ms.
         */
        private const val DETECT_DURATION = 180
        private const val DISTANCE_DETECT_THRESHOLD = 200

        private const val DISTANCE_THRESHOLD = 200
        private const val DETECT_INTERVAL_IN_MILLIS = 3_000L

        /**
         * Thread-safe set of order ids newInstance has handed a monitor; an id in it makes later
         * calls return null.
         */
        private val monitorOrderCache = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())

        private const val TAG = "EndChargeDelayBehaviorMonitor"

        /**
         * Returns null for an invalid order, a disallowed toggle, a caller distance above
         * distance_a, a last location at or beyond distance_b from the destination, or an order
         * already in the set. With defaults, a caller distance of 150 and a location 120 away give
         * threshold 200 and 180000 ms.
         */
        @JvmStatic
        fun newInstance(order: NOrderInfo, distance: Int): EndChargeDelayBehaviorMonitor? {
            if (!order.isValid())
                return null
            return ToggleService.getInstance().getToggle("hh_driver_going_endcharge_policy").takeIf {
                it.allow()
            }?.let { dp ->
                val distanceThreshold = dp.getExperiment()?.getParam("distance_a",
                        DISTANCE_THRESHOLD) ?: DISTANCE_THRESHOLD
                if (distance > distanceThreshold) {
                    return null
                }
                //判断是否到达目的地附近
                val distance = dp.getExperiment()?.getParam("distance_b",
                        DISTANCE_DETECT_THRESHOLD)
                        ?: DISTANCE_DETECT_THRESHOLD
                //持续时间
                val duration = dp.getExperiment()?.getParam("stay_x",
                        DETECT_DURATION) ?: DETECT_DURATION
                // Without a last location this check is skipped and creation proceeds.
                LocationService.getInstance().getLastLocation()?.apply {
                    val dis = DistanceUtils.getDistance(order.mToLat, order.mToLng, lat, lng).toLong()
                    if (dis >= distance) {
                        return null
                    }
                }
                ApiLogger.getInstance().info(TAG, "开启监控")
                if (monitorOrderCache.contains(order.mOrderId)) {
                    return null
                }
                monitorOrderCache.add(order.mOrderId)
                // Longitude precedes latitude to match the constructor's parameter order.
                EndChargeDelayBehaviorMonitor(order.mOrderId, order.mToLng, order.mToLat, distance, duration * 1000)
            }
        }

    }

}
