/*
 * Wraps Android Log with a shared tag prefix and a debug switch held in a process-wide object. v,
 * d and i log nothing unless debug is on, while w and e always log.
 */
package com.didi.speech.res.utils

import android.util.Log

object LogUtils {
    private const val DEFAULT_TAG = "SpeechRes"
    private var isDebug = false
    /**
     * Prepended to every tag: prefix "App" with tag "Tts" logs under "AppTts".
     */
    private var TAG_PREFIX = ""
    fun setTagPrefix(tagPrefix: String) {
        TAG_PREFIX = tagPrefix
    }

    fun setDebug(debug: Boolean) {
        isDebug = debug
    }

    fun v(tag: String, msg: String?) {
        if (!isDebug) {
            return
        }
        // When logging is on, a null msg throws NullPointerException; only the three-argument e
        // passes null on to Log.
        Log.v(TAG_PREFIX + tag, msg!!)
    }

    fun d(tag: String, msg: String?) {
        if (!isDebug) {
            return
        }
        Log.d(TAG_PREFIX + tag, msg!!)
    }

    fun d(msg: String?) {
        if (!isDebug) {
            return
        }
        Log.d(TAG_PREFIX + DEFAULT_TAG, msg!!)
    }

    fun i(tag: String, msg: String?) {
        if (!isDebug) {
            return
        }
        Log.i(TAG_PREFIX + tag, msg!!)
    }

    fun w(tag: String, msg: String?) {
        Log.w(TAG_PREFIX + tag, msg!!)
    }

    fun e(msg: String?) {
        Log.e(TAG_PREFIX + DEFAULT_TAG, msg!!)
    }

    fun e(tag: String, msg: String?) {
        Log.e(TAG_PREFIX + tag, msg!!)
    }

    fun e(tag: String, msg: String?, e: Throwable?) {
        Log.e(TAG_PREFIX + tag, msg, e)
    }
}
