package com.peltelin.driver.order_serving.serving.util

import android.content.Context
import android.content.Intent
import com.didi.sdk.business.api.ToastServiceProvider
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.cancelconfirm.CancelConfirmActivity
import com.peltelin.driver.order_serving.serving.component.passengerinfo.model.PreCancelInfoResponse

/** An assigned order is cancelled through the cancel-confirm page, which shows the server's pre-cancel (reassign) info. */
object ZhiPaiOrderHelper {
    fun cancelOrder(context: Context?, oid: String?) {
        context ?: return
        val request = NetRequest.RequestBuilder2().setPath("dGetPreCancelInfo").addParam("order_id", oid).build()
        NetClient.getInstance().send(request, object : NetRequestCallback<PreCancelInfoResponse> {
            override fun onReceiveResponse(id: String?, result: PreCancelInfoResponse?) {
                val info = result?.data?.reassignInfo ?: return onReceiveError(id, result)
                context.startActivity(Intent(context, CancelConfirmActivity::class.java).putExtra("params_oid", oid).putExtra("params_data", info))
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                ToastServiceProvider.get().showError(R.string.driver_sdk_local_err_network)
            }
        })
    }
}
