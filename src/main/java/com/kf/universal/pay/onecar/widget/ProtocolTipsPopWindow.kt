/*
 * Shows a protocol tip bubble from the month_pay_protocol_tips layout, passing tip text through
 * unchanged, with a close icon that dismisses the window and then runs closeCallback.
 */
package com.kf.universal.pay.onecar.widget

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.kf.universal.pay.onecar.R

/**
 * 二级协议泡泡弹窗
 */

class ProtocolTipsPopWindow(context: Context) : CommonPopWindow(context) {

    init {
        contentView.findViewById<ImageView>(R.id.pay_tips_close).setOnClickListener {
            popupWindow?.dismiss()
            closeCallback?.invoke()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.month_pay_protocol_tips
    }


    override fun updateTips(text: String): CharSequence {
        return text
    }


    override fun updateOutsideTouchable(): Boolean {
        return false
    }

    // 相对锚点的水平偏移
    override fun updateXOffset(anchor: View): Int {
        // Both offsets are constants and ignore the anchor view passed in.
        return -40
    }

    // 相对锚点的垂直偏移
    override fun updateYOffset(anchor: View): Int {
        return -180
    }
}
