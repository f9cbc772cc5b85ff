package com.didi.sdk.business.core.home.model

import com.google.gson.annotations.SerializedName

/** The home page's list content from the server: the header, the platform rules and the reward list head. */
class HomePageInfo {
    @SerializedName("header_info")
    var headerInfo: HeaderInfo? = null

    @SerializedName("serv_info")
    var servInfo: ServInfo? = null

    @SerializedName("reward_info")
    var rewardInfo: HomeRewardInfo? = null

    class HeaderInfo {
        var title: String? = null

        @SerializedName("sub_title")
        var subTitle: String? = null
    }

    class ServInfo {
        var text: String? = null

        @SerializedName("jump_url")
        var jumpUrl: String? = null
    }
}
