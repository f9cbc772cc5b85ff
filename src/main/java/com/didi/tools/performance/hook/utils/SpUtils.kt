/*
 * Wraps one private SharedPreferences file behind a lazily created singleton. init must run first:
 * it opens the file and keeps a single Editor that every put, remove and clear call reuses and
 * commits asynchronously with apply. Before init, writes do nothing and reads return the caller's
 * default, except containsKey.
 */
package com.didi.tools.performance.hook.utils

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import kotlin.LazyThreadSafetyMode

/**
 * The private constructor forces all access through instance.
 */
class SpUtils private constructor() {

    private val SHARED_PREFERENCE_NAME = "performance_tihook"
    private var mPref: SharedPreferences? = null
    /**
     * The editor is created once in init and reused; each write is applied at once, so edits are
     * never batched.
     */
    private var mEditor: SharedPreferences.Editor? = null

    companion object {
        /**
         * These are key names for stored flags; the class itself reads or writes whatever key it
         * is given.
         */
        const val IS_ALLOW_CHECK = "is_allow_check"
        const val IS_REPORTED = "is_reported"
        const val IS_INIT_REPORTED = "is_init_reported"
        const val IS_START_SUCCESS = "is_start_success"
        const val IS_CHECK_START_ERROR = "is_check_start_error"
        const val IS_INIT_SUCCESS = "is_init_success"
        const val IO_THREAD_ENABLE = "io_thread_enable"

        /**
         * SYNCHRONIZED mode ensures that concurrent first calls create only one instance.
         */
        val instance: SpUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SpUtils()
        }
    }

    /**
     * Calling init again replaces both the preferences and the editor with ones opened from the
     * given context.
     */
    fun init(context: Context) {
        mPref = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)
        mEditor = mPref?.edit()
    }

    fun putString(key: String?, value: String?) {
        if (!TextUtils.isEmpty(value)) {
            mEditor?.putString(key, value)?.apply()
        } else {
            // An empty value removes the key
            mEditor?.remove(key)?.apply()
        }
    }

    fun getEditor(): SharedPreferences.Editor? {
        return mEditor
    }

    fun putBoolean(key: String?, value: Boolean) {
        mEditor?.putBoolean(key, value)?.apply()
    }

    fun clear() {
        mEditor?.clear()?.apply()
    }

    fun containsKey(key: String?): Boolean {
        // This throws NullPointerException if init has not run, unlike the getters, which fall
        // back to the default.
        return mPref!!.contains(key)
    }

    fun getString(key: String?, defValue: String?): String? {
        // The elvis fallback covers both an uninitialized mPref and a stored null string.
        return mPref?.getString(key, defValue) ?: defValue
    }

    fun getBoolean(key: String?, defValue: Boolean): Boolean {
        return mPref?.getBoolean(key, defValue) ?: defValue
    }

    fun putInt(key: String?, value: Int) {
        mEditor?.putInt(key, value)?.apply()
    }

    fun getInt(key: String?, defValue: Int): Int {
        return mPref?.getInt(key, defValue) ?: defValue
    }

    fun putLong(key: String?, value: Long) {
        mEditor?.putLong(key, value)?.apply()
    }

    fun getLong(key: String?, defValue: Long): Long {
        return mPref?.getLong(key, defValue) ?: defValue
    }
}
