package com.didi.sdk.business.core.home.model

import com.google.gson.annotations.SerializedName

/** The reward list of the home page. */
class HomeRewardInfo {
    var data: Data? = null

    class Data {
        var head: Head? = null

        data class Head(
            var title: String? = null,
            @SerializedName("jump_text") var jumpText: String? = null,
            @SerializedName("jump_url") var jumpUrl: String? = null
        )
    }
}
