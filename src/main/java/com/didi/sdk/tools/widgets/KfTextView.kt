package com.didi.sdk.tools.widgets

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.TextView

/** The app's text view. */
open class KfTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    TextView(context, attrs, defStyleAttr) {

    /** "UNDERLINE_URL_SPAN" underlines the text; color, when given, colours it. */
    fun setSpanStyle(style: String?, color: Int?) {
        paintFlags = if (style == "UNDERLINE_URL_SPAN") paintFlags or Paint.UNDERLINE_TEXT_FLAG
        else paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        color?.let { setTextColor(it) }
    }
}
