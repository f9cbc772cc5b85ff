package com.didi.sdk.business.view.dialog.kf.bottom_style

import android.graphics.Color
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.dialog.kf.abs.AbsDialogFragment

/**
 * The bottom-style dialog: a full-width sheet with a close button, icon, title, scrollable content
 * and up to two stacked buttons.
 */
open class KfDialogFragment(dialogInfo: DialogInfo?) : AbsDialogFragment(dialogInfo) {

    override fun getStyle(): Int = R.style.KfDialog

    override fun getWindowAnimations(): Int = R.style.KFBottomDialogAnimStyle

    override fun getLayoutId(): Int = R.layout.kf_layout_bottom_dialog

    override fun getWindowGravity(): Int = Gravity.BOTTOM

    override fun getWindowWidthLp(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWindowHeightLp(): Int = 0

    override fun getTitleView(): TextView? = findCachedView(R.id.titleView) as TextView?

    override fun getMsgView(): TextView? = findCachedView(R.id.contentView) as TextView?

    override fun getCloseBtn(): View? = findCachedView(R.id.closeView)

    override fun getIconView(): ImageView? = findCachedView(R.id.iconView) as ImageView?

    override fun getButtonLayout(): ViewGroup? = findCachedView(R.id.buttonLayout) as ViewGroup?

    override fun getButtonByIndex(index: Int): TextView? = when (index) {
        0 -> findCachedView(R.id.positiveButton) as TextView?
        1 -> findCachedView(R.id.negativeButton) as TextView?
        else -> null
    }

    override fun onCreateViewImpl(contentView: View) {
        contentView.findViewById<TextView>(R.id.contentView)?.movementMethod = ScrollingMovementMethod.getInstance()
    }

    override fun refreshButtonStyle(button: TextView, buttonInfo: DialogInfo.DialogButtonInfo) {
        if (buttonInfo.is_highlight) {
            button.setBackgroundResource(R.drawable.kf_shape_bg_btn_highlight)
            button.setTextColor(Color.WHITE)
        } else {
            button.setBackgroundResource(R.drawable.kf_shape_bg_btn_normal)
            button.setTextColor(Color.BLACK)
        }
    }
}
