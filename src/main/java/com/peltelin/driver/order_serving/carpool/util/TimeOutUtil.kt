/*
 * Arms a 30-second main-thread timer for a network request. If the timer is not cancelled in time,
 * it delivers a synthetic timeout error to the request's callback. Callers pair startTimer with
 * stopTimer, and can then read getLongTimeOut to tell whether the timeout already fired.
 */
package com.peltelin.driver.order_serving.carpool.util

import android.os.Handler
import android.os.Looper
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.R
import com.peltelin.driver.app.DriverApp

class TimeOutUtil {

    companion object {
        const val DELAY_TIME = 30 * 1000L
        const val IS_LONG_TIME_OUT_ERROR_NO = 9000
    }

    private val mHandler = Handler(Looper.getMainLooper())
    private var mCallBack: NetRequestCallback<*>? = null
    /**
     * Set to true only after the timeout error has been delivered, and reset to false by each
     * startTimer.
     */
    private var mLongTimeOut = false

    // Reports a timeout error to the pending callback once the delay has passed
    private val mAction = Runnable {
        val baseNetResponse = BaseNetResponse(
            IS_LONG_TIME_OUT_ERROR_NO,
            DriverApp.getInstance().resources.getString(R.string.driver_sdk_network_timeout_error)
        )
        mCallBack?.onReceiveError(null, baseNetResponse)
        mLongTimeOut = true
        ApiLogger.getInstance().info("TimeOutUtil RUN --- time out error mLongTimeOut = $mLongTimeOut")
    }

    fun getLongTimeOut(): Boolean = mLongTimeOut

    fun startTimer(callback: NetRequestCallback<*>) {
        mLongTimeOut = false
        this.mCallBack = callback
        mHandler.postDelayed(mAction, DELAY_TIME)
        ApiLogger.getInstance().info("TimeOutUtil startTimer() --- mLongTimeOut = $mLongTimeOut")
    }

    fun stopTimer() {
        // Removes only the pending post, so mCallBack stays referenced and mLongTimeOut keeps its
        // current value.
        mHandler.removeCallbacks(mAction)
        ApiLogger.getInstance().info("TimeOutUtil stopTimer() --- ")
    }

}
