package com.didi.sdk.business.core.hotmap.api

import android.content.Context
import com.didi.sdk.business.api.ApiLogger

/**
 * Opens the heat map. The heat-map page registers itself as [opener]; with none registered the
 * request is logged and nothing opens.
 */
class HotMapApi private constructor() {
    fun interface Opener {
        fun open(context: Context)
    }

    var opener: Opener? = null

    fun openHotMap(context: Context?) {
        val o = opener
        if (context == null || o == null) {
            ApiLogger.getInstance().info(TAG, "heat map not opened (context=$context, opener=$o)")
            return
        }
        o.open(context)
    }

    companion object {
        private const val TAG = "HotMapApi"
        private val instance = HotMapApi()

        @JvmStatic
        fun getInstance(): HotMapApi = instance
    }
}
