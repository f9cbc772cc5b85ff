package com.didi.sdk.business.core.orderselector.api

import android.app.Activity
import com.didi.sdk.business.api.ApiLogger

/**
 * Opens the order selector over an activity. The selector page registers itself as [selector];
 * with none registered the request is logged and nothing opens.
 */
class OrderSelectorApi private constructor() {
    fun interface Selector {
        fun show(activity: Activity)
    }

    var selector: Selector? = null

    fun show(activity: Activity?) {
        val s = selector
        if (activity == null || s == null) {
            ApiLogger.getInstance().info(TAG, "order selector not shown (activity=$activity, selector=$s)")
            return
        }
        s.show(activity)
    }

    fun showOrderSelector(activity: Activity?) = show(activity)

    companion object {
        private const val TAG = "OrderSelectorApi"
        private val instance = OrderSelectorApi()

        @JvmStatic
        fun getInstance(): OrderSelectorApi = instance
    }
}
