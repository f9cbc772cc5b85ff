package com.peltelin.driver.order_serving.traveldetail.model

import com.didi.sdk.business.api.IMServiceProvider
import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** A trip's orders as the server gives them (dGetTripInfo). */
class NTripInfoResponse : BaseNetResponse() {
    var travel_list: TravelList? = null

    class TravelList {
        var order_list: List<OrderInfo>? = null
    }

    class OrderInfo : IMServiceProvider.InvokeImParamsI {
        @SerializedName("order_id")
        var oid: String? = null
        @SerializedName("im_control_info")
        var imControlInfo: IMServiceProvider.ContactBtnControlInfo? = null

        override fun getOrderId(): String = oid ?: ""
    }
}
