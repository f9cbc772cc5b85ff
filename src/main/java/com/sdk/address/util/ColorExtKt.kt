/*
 * Checks hex color strings and applies them to drawables and text views, leaving the target
 * unchanged when the string is null, malformed or fails to parse. Every setter goes through
 * parseColor, which returns -1 when no color could be parsed.
 */
package com.sdk.address.util

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView

fun matchColor(color: String?): Boolean {
    if (color == null) {
        return false
    }
    // Only '#' plus exactly six (RRGGBB) or eight (AARRGGBB) hex digits pass, so '#FFF' or
    // 'FF0000' give false.
    return "^#([0-9a-fA-F]{6})$".toRegex().matches(color)
            || "^#([0-9a-fA-F]{8})$".toRegex().matches(color)
}

fun parseColor(color: String?): Int {
    var result = -1
    tryCatch {
        if (matchColor(color)) {
            result = Color.parseColor(color!!)
        }
    }
    return result
}

fun <T : GradientDrawable> T.setColor(color: String?) {
    // When parseColor yields -1, the elvis 'return' leaves the extension before setColor is
    // called.
    this.setColor(parseColor(color).takeIf { it != -1 } ?: return)
}

fun <T : GradientDrawable> T.setStrokeColor(width: Int, color: String?) {
    this.setStroke(width, parseColor(color).takeIf { it != -1 } ?: return)
}

fun <T : TextView> T.setTColor(color: String?) {
    this.setTextColor(parseColor(color).takeIf { it != -1 } ?: return)
}

fun tryCatch(block: () -> Unit) {
    try {
        block.invoke()
    } catch (e: Exception) {
    }
}
