package com.kf.universal.pay.onecar.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan

/** Styles the parts of a text written in braces ("¥{9.9}"); the braces are dropped. */
object HighlightUtil {

    /** The braced parts in [color] at [textSizeSp]. */
    fun highlightWithTextSize(text: String?, textSizeSp: Int, color: Int): CharSequence =
        style(text) { listOf(ForegroundColorSpan(color), AbsoluteSizeSpan(textSizeSp, true)) }

    /** The braced parts in [color]. */
    fun highlight(text: String?, color: Int): CharSequence = style(text) { listOf(ForegroundColorSpan(color)) }

    /** The whole text struck through. */
    fun strikethrough(text: String): CharSequence =
        SpannableStringBuilder(text).apply { setSpan(StrikethroughSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

    private fun style(text: String?, spans: () -> List<Any>): CharSequence {
        val result = SpannableStringBuilder()
        var rest = text ?: return result
        while (true) {
            val open = rest.indexOf('{')
            val close = if (open < 0) -1 else rest.indexOf('}', open)
            if (close < 0) return result.append(rest)
            result.append(rest.substring(0, open))
            val start = result.length
            result.append(rest.substring(open + 1, close))
            spans().forEach { result.setSpan(it, start, result.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            rest = rest.substring(close + 1)
        }
    }
}
