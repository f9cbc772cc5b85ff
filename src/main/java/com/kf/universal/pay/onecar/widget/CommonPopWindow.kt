package com.kf.universal.pay.onecar.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A tip bubble over an anchor view: its layout ([getLayoutId]) holds the tip text (the first
 * TextView); subclasses set the text's style, whether outside taps close it and its offsets.
 */
abstract class CommonPopWindow(context: Context) {
    val contentView: View = LayoutInflater.from(context).inflate(getLayoutId(), null)
    var popupWindow: PopupWindow? = null
    var closeCallback: (() -> Unit)? = null

    abstract fun getLayoutId(): Int

    open fun updateTips(text: String): CharSequence = text

    open fun updateOutsideTouchable(): Boolean = true

    open fun updateXOffset(anchor: View): Int = 0

    open fun updateYOffset(anchor: View): Int = 0

    /** Shows the bubble with [text] below [anchor], moved by the offsets. */
    fun show(anchor: View, text: String) {
        popupWindow?.dismiss()
        firstText(contentView)?.text = updateTips(text)
        val window = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.isOutsideTouchable = updateOutsideTouchable()
        window.showAsDropDown(anchor, updateXOffset(anchor), updateYOffset(anchor))
        popupWindow = window
    }

    private fun firstText(view: View): TextView? = when (view) {
        is TextView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstText(view.getChildAt(it)) }
        else -> null
    }
}
