package com.didi.casper.core.base.protocol

import android.util.Log
import com.didi.casper.core.util.SdkConfigStore
import com.didichuxing.omega.sdk.init.OmegaSDK

/**
 * The Casper SDK's log, its monitor events (sent to the analytics SDK) and its reader of the
 * remote config groups kept in SdkConfigStore.
 */
object CALogger {
    private const val TAG = "Casper"

    fun log(message: String) = i(message)
    fun log(throwable: Throwable) = error(throwable)
    fun i(message: String) { Log.i(TAG, message) }
    fun d(message: String) { Log.d(TAG, message) }
    fun info(message: String) = i(message)
    fun e(message: String, throwable: Throwable?) { Log.e(TAG, message, throwable) }
    fun error(throwable: Throwable) = e(throwable.message.orEmpty(), throwable)
    fun logError(throwable: Throwable) = error(throwable)
    fun report(throwable: Throwable) = error(throwable)

    fun trackEvent(eventId: String, params: Map<String, Any?>) = OmegaSDK.trackEvent(eventId, params)
    fun track(eventId: String, params: Map<String, Any?>) = trackEvent(eventId, params)
    fun reportMonitor(eventId: String, params: MutableMap<String, Any?>) = trackEvent(eventId, params)
    fun onCAEvent(eventId: String, params: Map<String, Any?>) = trackEvent(eventId, params)

    fun getBoolean(group: String, key: String, def: Boolean): Boolean = SdkConfigStore.getBoolean(group, key, def)
    fun getFloat(group: String, key: String, def: Float): Float = SdkConfigStore.getFloat(group, key, def)
}
