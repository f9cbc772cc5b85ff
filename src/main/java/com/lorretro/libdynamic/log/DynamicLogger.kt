/*
 * Each level method sends the message to logDelegate when one is set and otherwise writes it to
 * android.util.Log; both paths use the fixed TAG.
 */
package com.lorretro.libdynamic.log

import android.util.Log

@Suppress("unused")
object DynamicLogger {
    private const val TAG = "[跨端SDK] -> "
    // log delegate to do some custom work.
    var logDelegate: LogDelegate? = null

    interface LogDelegate {
        /**
         * Implementations receive calls tagged with TAG from this logger and also calls with
         * HummerInitHelper's own tags; msg and tr may be null.
         */
        fun logInfo(tag: String?, msg: String? = null, tr: Throwable? = null)
        fun logDebug(tag: String?, msg: String? = null, tr: Throwable? = null)
        fun logWarning(tag: String?, msg: String? = null, tr: Throwable? = null)
        fun logError(tag: String?, msg: String? = null, tr: Throwable? = null)
    }

    /**
     * Adds TAG and a space in front of the string; TAG already ends in a space, so the result has
     * two spaces before the text.
     */
    internal fun String.formatAsBDLog(): String {
        // 添加前缀
        return "$TAG $this"
    }

    internal fun logInfo(msg: String, tr: Throwable? = null) {
        // The ?: fallback runs only when logDelegate is null, because run on a present delegate
        // returns Unit, which is never null.
        logDelegate?.run {
            logInfo(tag = TAG, msg, tr)
        } ?: run {
            Log.i(TAG, msg, tr)
        }
    }

    internal fun logDebug(msg: String, tr: Throwable? = null) {
        logDelegate?.run {
            logDebug(tag = TAG, msg, tr)
        } ?: run {
            Log.d(TAG, msg, tr)
        }
    }

    internal fun logWarning(msg: String, tr: Throwable? = null) {
        logDelegate?.run {
            logWarning(tag = TAG, msg, tr)
        } ?: run {
            Log.w(TAG, msg, tr)
        }
    }

    internal fun logError(msg: String, tr: Throwable? = null) {
        logDelegate?.run {
            logError(tag = TAG, msg, tr)
        } ?: run {
            Log.e(TAG, msg, tr)
        }
    }

}
