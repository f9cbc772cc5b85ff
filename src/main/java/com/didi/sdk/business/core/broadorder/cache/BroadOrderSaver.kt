package com.didi.sdk.business.core.broadorder.cache

import android.content.Context
import com.didi.sdk.business.api.ActivityHelper

/** Keeps the id of the broadcast order that went into service, so it outlives the process. */
object BroadOrderSaver {
    private const val FILE = "broad_order_cache"
    private const val KEY_ORDER_ID = "serving_order_id"

    private fun prefs() = ActivityHelper.getInstance().application.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    @JvmStatic
    fun save(orderId: String) {
        prefs().edit().putString(KEY_ORDER_ID, orderId).apply()
    }

    @JvmStatic
    fun get(): String? = prefs().getString(KEY_ORDER_ID, null)
}
