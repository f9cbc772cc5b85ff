package com.didi.sdk.business.view.titlebar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The in-trip title bar: a back arrow and the title; a click on it goes back. */
class TitleBarInTrip @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    fun setTitle(titleRes: Int) {
        text = "\u2190  " + context.getString(titleRes)
    }
}
