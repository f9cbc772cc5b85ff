package com.kf.universal.pay.onecar.util

import android.widget.TextView

/** Sets the text when it is not blank; returns whether it did. */
fun TextView?.setTextOrDefault(str: CharSequence?): Boolean {
    if (this == null || str.isNullOrBlank()) return false
    text = str
    return true
}
