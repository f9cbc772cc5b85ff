package com.didi.drn.util

import android.util.Log
import com.didi.drn.log.DRNLogger

/** The container's log; the app's logger replaces the default one at init. */
object DRNLog {
    private const val TAG = "DRN"

    @JvmStatic
    var logger: DRNLogger = object : DRNLogger {
        override fun log(msg: String) {
            Log.i(TAG, msg)
        }
    }

    @JvmStatic
    fun log(tag: String, msg: String) = logger.log("[$tag] $msg")

    @JvmStatic
    fun log(msg: String) = logger.log(msg)

    @JvmStatic
    fun d(tag: String, msg: String) = log(tag, msg)

    @JvmStatic
    fun d(msg: String) = log(msg)

    @JvmStatic
    fun i(tag: String, msg: String) = log(tag, msg)
}
