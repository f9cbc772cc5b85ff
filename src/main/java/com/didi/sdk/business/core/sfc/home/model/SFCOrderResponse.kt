package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.tools.widgets.tag.Tag
import com.google.gson.annotations.SerializedName

/** The SFC order list: passenger cards the driver can invite. */
class SFCOrderResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        @SerializedName("passenger_cards")
        var passengerCards: List<PassengerCard>? = null
    }

    class Text {
        var text: String? = null
    }

    class OrderInfo {
        @SerializedName("order_id")
        var orderId: String? = null
        var origin: String? = null
        var destination: String? = null
        var subtitle: String? = null
        var note: String? = null
    }

    class OrderInfo2 {
        var title: String? = null
    }

    class PassengerCard {
        var title: Text? = null
        var subtitle: String? = null
        var fee: Text? = null
        var button: Text? = null
        @SerializedName("match_info")
        var matchInfo: Text? = null
        @SerializedName("order_info")
        var orderInfo: OrderInfo? = null
        @SerializedName("order_info2")
        var orderInfo2: OrderInfo2? = null
        var tags: List<Tag>? = null
    }
}
