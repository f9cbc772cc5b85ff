package com.peltelin.driver.order_serving.cancelconfirm

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.LoadingManager
import com.didi.sdk.business.api.ToastServiceProvider
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.peltelin.driver.R

/**
 * The cancel-confirm page's logic: confirming asks the server to cancel the order; once the order is
 * cancelled (by this request or a broadcast for this order) the page closes.
 */
class CancelConfirmPresenter(private val activity: FragmentActivity?, private val arguments: Bundle?) {
    private val oid: String? get() = arguments?.getString("params_oid")

    fun onReceive(intent: Intent) {
        when (intent.action) {
            "action_order_canceled_by_driver", "action_order_cancel_by_passenger" ->
                if (intent.getStringExtra("params_oid") == oid) activity?.finish()
        }
    }

    fun confirmCancel(oid: String?) {
        if (oid.isNullOrEmpty()) return
        LoadingManager.getInstance().showLoading(activity)
        val request = NetRequest.RequestBuilder2().setPath("dCancelOrder").addParam("order_id", oid).build()
        NetClient.getInstance().send(request, object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(id: String?, result: BaseNetResponse?) {
                LoadingManager.getInstance().hideLoading(activity)
                BroadcastUtils.sendBroadcast("action_order_canceled_by_driver") { it.putExtra("params_oid", oid) }
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                LoadingManager.getInstance().hideLoading(activity)
                ToastServiceProvider.get().showError(R.string.driver_sdk_local_err_network)
            }
        })
    }
}
