package com.peltelin.driver.order_serving.request

import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.order_serving.traveldetail.model.NTripInfoResponse

/** The trip-info request of an order (and its travel). */
class TripOrderRequest {
    fun requestTripInfo(oid: String, travelId: String, callback: NetRequestCallback<NTripInfoResponse>) {
        val request = NetRequest.RequestBuilder2().setPath("dGetTripInfo").addParam("order_id", oid).addParam("travel_id", travelId).build()
        NetClient.getInstance().send(request, callback)
    }
}
