package com.didi.sdk.business.core.home.orderboom.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** The order-boom chart of a city: boom level per date and time range. */
class PrivilegeChartResponse : BaseNetResponse() {
    var data: PrivilegeChartData? = null

    class PrivilegeChartData {
        var title: String? = null
        var items: List<Item>? = null
    }

    class Item {
        @SerializedName("boom_date") var boomDate: String? = null
        @SerializedName("boom_range") var boomRange: String? = null
        var level: Int = 0
    }
}
