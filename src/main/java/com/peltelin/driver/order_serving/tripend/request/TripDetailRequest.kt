package com.peltelin.driver.order_serving.tripend.request

import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.order_serving.serving.model.DBanResponse

/** Trip-detail requests: banning the order's passenger. */
class TripDetailRequest {
    fun banPassenger(oid: String?, callback: NetRequestCallback<DBanResponse?>) {
        val request = NetRequest.RequestBuilder2().setPath("dBanPassenger").addParam("order_id", oid ?: "").build()
        NetClient.getInstance().send(request, callback)
    }
}
