/*
 * Shows a centered notice dialog with a title, scrollable content, an extra content area and up to
 * two buttons, built on AbsDialogFragment. The overrides supply the layout, style, animation,
 * width and gravity. onCreateViewImpl looks up the views in the inflated layout and stores them in
 * the fields. The getters, including the base-class ones such as getMsgView and getButtonByIndex,
 * return those stored views, so each returns null until onCreateViewImpl has run.
 * refreshButtonStyle colors each button by its highlight flag.
 */
package com.didi.sdk.business.view.dialog.kf.center_style

import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.didi.sdk.business.api.AppConfigHolder
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.dialog.kf.abs.AbsDialogFragment
import com.didi.sdk.tools.widgets.KfTextView

open class NoticeDialogFragment(dialogInfo: DialogServiceProvider.DialogInfo) :
    AbsDialogFragment(dialogInfo) {

    /** 弹窗标题控件 */
    protected var mTitle: KfTextView? = null
    /** 弹窗文案内容控件 */
    protected var mContent: KfTextView? = null
    /** 弹窗额外内容区域控件 */
    protected var mExtraInfoLayout: FrameLayout? = null

    /**
     * Container of the two buttons, looked up by ll_buttons and exposed through getButtonLayout.
     */
    protected var mButtonLayout: ViewGroup? = null

    /** 弹窗第一个按钮控件 */
    protected var mFirstButton: KfTextView? = null
    /** 弹窗第二个按钮控件 */
    protected var mSecondButton: KfTextView? = null

    /**兼容基类，真实获取内容控件请调用[getContentText]方法*/
    override fun getMsgView(): TextView? = getContentText()

    /**兼容基类，真实获取标题控件请调用[getTitleText]方法*/
    override fun getTitleView(): TextView? = getTitleText()

    /** 获取弹窗标题控件 */
    open fun getTitleText(): KfTextView? = mTitle

    /** 获取弹窗文案内容控件 */
    open fun getContentText(): KfTextView? = mContent

    /** 获取弹窗额外内容区域控件 */
    fun getExtraInfoLayout(): FrameLayout? = mExtraInfoLayout

    override fun getButtonLayout(): ViewGroup? = mButtonLayout

    /** 指定弹窗样式*/
    override fun getStyle(): Int = R.style.KfDialog

    override fun getWindowAnimations(): Int = R.style.KFCenterNoticeDialogAnimStyle

    override fun getWindowHeightLp(): Int = 0


    /**
     * Width is a fixed dimension resource, converted to whole pixels by getDimensionPixelSize.
     */
    override fun getWindowWidthLp(): Int = resources.getDimensionPixelSize(R.dimen._257_dp)

    override fun getWindowGravity(): Int = Gravity.CENTER

    override fun getLayoutId(): Int = R.layout.kf_intercept_notice_dialog_layout

    /**
     * Returning null gives this dialog no close button view.
     */
    override fun getCloseBtn(): View? = null

    /**
     * Returning null gives this dialog no icon view.
     */
    override fun getIconView(): ImageView? = null

    override fun onCreateViewImpl(contentView: View) {
        mTitle = contentView.findViewById(R.id.title)
        mContent = contentView.findViewById<KfTextView>(R.id.content)?.also {
            // Lets long content scroll inside the text view instead of being cut off.
            it.movementMethod = ScrollingMovementMethod.getInstance()
        }
        mExtraInfoLayout = contentView.findViewById(R.id.extra_content)
        mButtonLayout = contentView.findViewById(R.id.ll_buttons)
        mFirstButton = contentView.findViewById(R.id.first_button)
        mSecondButton = contentView.findViewById(R.id.second_button)
    }

    /**
     * Index 0 maps to the first button and 1 to the second; any other index, such as 2, yields
     * null.
     */
    override fun getButtonByIndex(index: Int): TextView? = when (index) {
        0 -> mFirstButton
        1 -> mSecondButton
        else -> null
    }

    /**
     * Highlighted buttons take the app-wide highlight color from AppConfigHolder; all others use
     * the color_666666 resource.
     */
    override fun refreshButtonStyle(button: TextView, buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo) {
        if (buttonInfo.is_highlight) {
            button.setTextColor(AppConfigHolder.getInstance().getHighlightColor())
        } else {
            button.setTextColor(resources.getColor(R.color.color_666666))
        }
    }
}
