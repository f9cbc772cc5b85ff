package com.didi.sdk.tools.widgets.tag

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView

/** Lays tags out in rows, wrapping to the next row when a tag no longer fits. */
open class TagFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    private val gap = (6 * resources.displayMetrics.density).toInt()

    /** One label per tag, in the tag's colours (null or empty: no tags). */
    fun setTags(tags: List<ITag>?) {
        removeAllViews()
        tags?.forEach { tag ->
            addView(TextView(context).apply {
                text = tag.optText()
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                setTextColor(parse(tag.optTextColor(), Color.DKGRAY))
                val pad = gap / 2
                setPadding(pad * 2, pad, pad * 2, pad)
                background = GradientDrawable().apply {
                    val colors = tag.optBackgroundColors()?.map { parse(it, Color.TRANSPARENT) }
                    if (colors != null && colors.size > 1) this.colors = colors.toIntArray() else setColor(colors?.firstOrNull() ?: Color.TRANSPARENT)
                    cornerRadius = (tag.optTagRadius() ?: 2) * resources.displayMetrics.density
                }
            })
        }
    }

    private fun parse(color: String?, default: Int) = runCatching { Color.parseColor(color) }.getOrDefault(default)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec).takeIf { MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED } ?: Int.MAX_VALUE
        var x = 0
        var y = 0
        var rowHeight = 0
        var width = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight + gap
                rowHeight = 0
            }
            x += child.measuredWidth + gap
            width = maxOf(width, x - gap)
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(y + rowHeight, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxWidth = r - l
        var x = 0
        var y = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight + gap
                rowHeight = 0
            }
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth + gap
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }
}
