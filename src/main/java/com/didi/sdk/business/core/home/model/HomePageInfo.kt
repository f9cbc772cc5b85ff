package com.didi.sdk.business.core.home.model

import com.google.gson.annotations.SerializedName

/** The home page's list content from the server: the header, the platform rules, the reward list head and the
 * listen assistant of the bottom panel. */
class HomePageInfo {
    @SerializedName("header_info")
    var headerInfo: HeaderInfo? = null

    @SerializedName("serv_info")
    var servInfo: ServInfo? = null

    @SerializedName("reward_info")
    var rewardInfo: HomeRewardInfo? = null

    @SerializedName("listen_assistant")
    var listenAssistant: ListenAssistant.AssistantInfo? = null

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
