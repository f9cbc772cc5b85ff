package com.didi.sdk.tools.widgets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/** A guide bubble: a popup window with the given content, shown under an anchor view. */
class GuidePop private constructor(private val window: PopupWindow) {

    fun isShowing(): Boolean = window.isShowing

    fun dismiss() = window.dismiss()

    fun show(anchor: View, xOff: Int, yOff: Int) {
        if (window.isShowing) window.update(anchor, xOff, yOff, -1, -1) else window.showAsDropDown(anchor, xOff, yOff)
    }

    class Builder {
        private var contentView: View? = null
        private var focusable = false
        private var outsideTouchable = false
        private var showArrow = true

        fun setContentView(view: View?) = apply { contentView = view }
        fun setFocusable(focusable: Boolean) = apply { this.focusable = focusable }
        fun setOutsideTouchable(touchable: Boolean) = apply { outsideTouchable = touchable }

        /** The bubble is drawn by its content view; there is no separate arrow to show. */
        fun setShowArrow(show: Boolean) = apply { showArrow = show }

        fun build(context: Context): GuidePop {
            (contentView?.parent as? ViewGroup)?.removeView(contentView)
            val window = PopupWindow(contentView ?: View(context), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable)
            window.isOutsideTouchable = outsideTouchable
            return GuidePop(window)
        }
    }
}
