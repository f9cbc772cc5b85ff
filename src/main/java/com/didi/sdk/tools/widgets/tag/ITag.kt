/*
 * Supplies a tag's colors, text and icon URL; radius and highlight settings default to null unless
 * overridden.
 */
package com.didi.sdk.tools.widgets.tag

interface ITag {

    fun optBackgroundColors(): Array<String>?
    fun optText(): String?
    fun optTextColor(): String?
    fun optIconUrl(): String?

    fun optTagRadius(): Int? { return null }
    fun optHighlightText(): String? { return null }
    fun optHighlightTextColor(): String? { return null }
}
