package com.didi.sdk.business.core.orderselector.api

import android.app.Activity
import android.content.Intent
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.core.sfc.chooseorder.view.SFCChooseOrderActivity

/**
 * Opens the order selector over an activity: the list of passengers' orders the driver can pick
 * (the carpool match-order list). With no activity the request is logged and nothing opens.
 */
class OrderSelectorApi private constructor() {

    fun show(activity: Activity?) {
        if (activity == null) {
            ApiLogger.getInstance().info(TAG, "order selector not shown: no activity")
            return
        }
        activity.startActivity(Intent(activity, SFCChooseOrderActivity::class.java))
    }

    fun showOrderSelector(activity: Activity?) = show(activity)

    companion object {
        private const val TAG = "OrderSelectorApi"
        private val instance = OrderSelectorApi()

        @JvmStatic
        fun getInstance(): OrderSelectorApi = instance
    }
}
