package com.peltelin.driver.order_serving.serving.util

import android.content.Context
import android.content.Intent
import com.peltelin.driver.order_serving.cancelconfirm.CancelConfirmActivity

/** An assigned order is cancelled through the cancel-confirm page. */
object ZhiPaiOrderHelper {
    fun cancelOrder(context: Context?, oid: String?) {
        context ?: return
        context.startActivity(Intent(context, CancelConfirmActivity::class.java).putExtra("params_oid", oid))
    }
}
