package com.didi.sdk.tools.widgets.tag

/** A tag as the server sends it. */
class Tag(
    var text: String? = null,
    var textColor: String? = null,
    var backgroundColors: Array<String>? = null,
    var iconUrl: String? = null
) : ITag {
    override fun optBackgroundColors() = backgroundColors
    override fun optText() = text
    override fun optTextColor() = textColor
    override fun optIconUrl() = iconUrl
}
