package com.didi.sdk.business.core.statedetection.data

import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** The state check's block of busy places recommended from the heat map. */
class StateDetectHotMapRecommendResponse : BaseNetResponse() {
    var data: RecommendData? = null

    class RecommendData {
        var title: String? = null

        @SerializedName("icon_url")
        var iconUrl: String? = null
        var items: List<RecommendItem>? = null

        class RecommendItem {
            var name: String? = null
            var desc: String? = null
            var type: Int = 0

            @SerializedName("nav_info")
            var navInfo: MapServiceProvider.NavInfo? = null

            @Transient
            private var showDivider = false

            fun setShowDivider(show: Boolean) {
                showDivider = show
            }

            fun isShowDivider() = showDivider
        }
    }
}
