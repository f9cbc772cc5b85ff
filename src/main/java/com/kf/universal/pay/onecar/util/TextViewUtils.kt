/*
 * Null-safe TextView extensions that set text only when it is non-blank. Otherwise they leave the
 * view alone, hide it as GONE or INVISIBLE, or show a default.
 */
package com.kf.universal.pay.onecar.util

import android.view.View
import android.widget.TextView

/**
 * @return Boolean = true ,设置成功
 */
fun TextView?.setNotNullOrBlank(str: CharSequence?): Boolean = when {
    this == null -> {
        false
    }
    // Whitespace-only text counts as blank, so the existing text stays.
    str.isNullOrBlank() -> {
        false
    }
    else -> {
        text = str
        true
    }
}

/**
 * 设置文本,为空则隐藏View
 *
 * @return Boolean = true ,显示成功
 */
fun TextView?.notNullOrBlankToVisible(
    str: CharSequence?,
    predicate: ((tv: TextView, str: CharSequence) -> Boolean)? = null
): Boolean = when {
    this == null -> {
        false
    }
    str.isNullOrBlank() -> {
        visibility = View.GONE
        false
    }
    else -> {
        // A predicate returning true has handled the text itself, so assignment is skipped, but
        // the view is still shown.
        if (predicate?.invoke(this, str) != true) {
            text = str
        }
        visibility = View.VISIBLE
        true
    }
}

/**
 * 设置文本,无值则添加默认
 */
fun TextView?.setTextOrDefault(str: CharSequence?, def: CharSequence) {
    if (this == null) return
    text = when {
        str.isNullOrBlank() -> def
        else -> str
    }
}

/**
 * 设置文本,无值则变透明
 */
fun TextView?.visibleOrInvisible(str: CharSequence?) {
    if (this == null) return
    when {
        str.isNullOrBlank() -> {
            visibility = View.INVISIBLE
        }
        else -> {
            text = str
            visibility = View.VISIBLE
        }
    }
}
