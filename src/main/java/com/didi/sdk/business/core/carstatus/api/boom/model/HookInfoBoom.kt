package com.didi.sdk.business.core.carstatus.api.boom.model

import com.google.gson.annotations.SerializedName

/**
 * The order-boom intercept from the server: type 3 has one button, others two; the title may hold
 * "%s" for the countdown (seconds).
 */
class HookInfoBoom {
    var type: Int = 0
    @SerializedName("order_id")
    var orderId: String? = null
    var title: String? = null
    var countdown: Long? = null
    var privileges: List<PrivilegeInfo>? = null
    @SerializedName("left_button_text")
    var leftButtonText: String? = null
    @SerializedName("right_button_text")
    var rightButtonText: String? = null
    @SerializedName("single_button_text")
    var singleButtonText: String? = null

    /** One privilege: its title, content with {highlighted} parts, and tags. */
    class PrivilegeInfo {
        var title: String? = null
        var content: String? = null
        @SerializedName("tag_infos")
        var tagInfos: List<TagInfo>? = null
    }
}
