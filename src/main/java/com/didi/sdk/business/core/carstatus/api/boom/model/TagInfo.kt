package com.didi.sdk.business.core.carstatus.api.boom.model

import com.didi.sdk.tools.widgets.tag.ITag
import com.google.gson.annotations.SerializedName

/** A privilege tag: text and colours as the server sends them. */
class TagInfo : ITag {
    var text: String? = null
    @SerializedName("text_color")
    var textColor: String? = null
    @SerializedName("bg_colors")
    var bgColors: Array<String>? = null
    @SerializedName("icon_url")
    var iconUrl: String? = null

    override fun optBackgroundColors(): Array<String>? = bgColors
    override fun optText(): String? = text
    override fun optTextColor(): String? = textColor
    override fun optIconUrl(): String? = iconUrl
}
