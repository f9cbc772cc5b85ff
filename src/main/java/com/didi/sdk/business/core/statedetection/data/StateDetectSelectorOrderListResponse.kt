package com.didi.sdk.business.core.statedetection.data

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** The state check's block of orders the driver can pick in the order selector. */
class StateDetectSelectorOrderListResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var title: String? = null

        @SerializedName("icon_url")
        var iconUrl: String? = null
        var orders: List<SelectorOrder>? = null
    }

    class SelectorOrder {
        var title: String? = null
        var subtitle: String? = null

        @Transient
        private var showDivider = false

        fun setShowDivider(show: Boolean) {
            showDivider = show
        }

        fun isShowDivider() = showDivider
    }
}
