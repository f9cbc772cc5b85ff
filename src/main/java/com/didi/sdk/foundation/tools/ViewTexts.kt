package com.didi.sdk.foundation.tools

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

/** Shows the text, or hides the view when there is none. */
fun TextView.bindText(text: CharSequence?) {
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    this.text = text
}

fun View.getColor(colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
