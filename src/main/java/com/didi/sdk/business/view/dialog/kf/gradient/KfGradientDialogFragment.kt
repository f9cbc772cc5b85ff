/*
 * Shows a dialog fragment docked to the bottom of the screen at full width, with a header whose
 * background is a gradient from the theme color to white, by filling in the view and style hooks
 * of AbsDialogFragment. Every view lookup goes through findCachedView, which looks views up by id
 * in the fragment's view and remembers them until onDestroyView clears the cache.
 * refreshButtonViews stores the negative button's plain label in its tag. Later countdown ticks
 * rebuild that button's text from the tag, so the tag must be set before the first tick.
 */
package com.didi.sdk.business.view.dialog.kf.gradient

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.didi.sdk.business.api.AppConfigHolder
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.dialog.kf.abs.AbsDialogFragment
import com.didi.sdk.foundation.tools.applyGradient
import com.didi.sdk.foundation.tools.getDimension
import com.didi.sdk.tools.imageloader.ImageLoader
import com.didi.sdk.tools.utils.ColorUtils
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.BarrageNetImageView
import com.didi.sdk.tools.widgets.KfTextView

import java.util.LinkedHashMap

/**
 * 渐变背景弹窗
 */
open class KfGradientDialogFragment(private val dialogInfo: DialogInfo?) : AbsDialogFragment(dialogInfo) {
    /**
     * Resource ids returned to the base class: dialog theme, bottom-sheet window animation and the
     * layout inflated for the content.
     */
    override fun getStyle(): Int = R.style.KfDialog

    override fun getWindowAnimations(): Int = R.style.KFBottomDialogAnimStyle

    override fun getLayoutId(): Int = R.layout.kf_layout_gradient_dialog

    /**
     * Each getter returns null before the view exists or when the layout lacks that id, and fails
     * with a cast error if the id belongs to a view of another type.
     */
    override fun getIconView(): ImageView? = findCachedView(R.id.iconView) as BarrageNetImageView?

    override fun getTitleView(): TextView? = findCachedView(R.id.titleView) as KfTextView?

    override fun getMsgView(): TextView? = findCachedView(R.id.contentView) as KfTextView?

    override fun getButtonLayout(): ViewGroup? = findCachedView(R.id.buttonLayout) as LinearLayout?

    override fun getCloseBtn(): View? = null

    /**
     * Only two button slots exist: 0 is the negative button, 1 the positive one, and any other
     * index gives null.
     */
    protected override fun getButtonByIndex(index: Int): TextView? {
        return when (index) {
            0 -> findCachedView(R.id.negativeButton) as KfTextView?
            1 -> findCachedView(R.id.positiveButton) as KfTextView?
            else -> null
        }
    }

    /**
     * The scrolling movement method lets a long message scroll inside the content view instead of
     * growing it.
     */
    override fun onViewCreatedImpl(view: View, savedInstanceState: Bundle?) {
        val contentView = findCachedView(R.id.contentView) as KfTextView?
        if (contentView != null) {
            contentView.movementMethod = ScrollingMovementMethod.getInstance()
        }
        refreshGradientHeaderView()
    }

    /**
     * After the base class fills the title, its LinearLayout gravity is set from
     * dialogInfo.contentGravity, or START when there is no info.
     */
    override fun refreshTitleView(title: String?, highlightColor: String?, titleGravity: Int): Boolean {
        val result = super.refreshTitleView(title, highlightColor, titleGravity)
        val view = getTitleView()
        if (view != null) {
            val lp = view.layoutParams
            var lpLl: LinearLayout.LayoutParams? = null
            if (lp is LinearLayout.LayoutParams) {
                lpLl = lp
            }
            if (lpLl != null) {
                lpLl!!.gravity = if (dialogInfo != null) dialogInfo!!.contentGravity else Gravity.START
            }
            // Assigning layoutParams again triggers a new layout, so the changed gravity takes
            // effect.
            view.layoutParams = lpLl
        }
        return result
    }

    private fun refreshGradientHeaderView() {
        // The header starts at the theme color with 0.15 alpha and fades to opaque white from top
        // to bottom.
        val colorStart: Int = ColorUtils.getWithAlpha(AppConfigHolder.getInstance().getThemeColor(), 0.15f)
        val colorEnd = Color.WHITE
        val radius = getDimension(R.dimen._15_dp)
        // the two bottom corner radii are left at their defaults
        findCachedView(R.id.gradientHeaderView)!!.background = GradientDrawable().applyGradient(
                colorStart,
                colorEnd,
                GradientDrawable.Orientation.TOP_BOTTOM,
                radius,
                radius)
    }

    override fun refreshButtonStyle(button: TextView, buttonInfo: DialogInfo.DialogButtonInfo) {
        // The is_highlight flag alone picks the button background and text color: white text for
        // highlighted buttons, black text for the others.
        if (buttonInfo.is_highlight) {
            button.setBackgroundResource(R.drawable.kf_shape_bg_btn_highlight)
            button.setTextColor(Color.WHITE)
        } else {
            button.setBackgroundResource(R.drawable.kf_shape_bg_btn_normal)
            button.setTextColor(Color.BLACK)
        }
    }

    override fun refreshIconView(iconImgUrl: String?): ImageView? {
        // A placeholder is used only when holderIcon is a positive resource id, resolved as a
        // resource Uri in the app's package. A holderIcon of 0 loads the image with no
        // placeholder.
        val holderIcon: Uri? = if (dialogInfo == null || dialogInfo!!.holderIcon <= 0) null else ImageLoader.getResourceUri(AppConfigHolder.getInstance().getPackageName(), dialogInfo!!.holderIcon)
        (findCachedView(R.id.iconView) as BarrageNetImageView).loadImage(iconImgUrl, holderIcon?.toString())
        return findCachedView(R.id.iconView) as BarrageNetImageView?
    }

    override fun refreshButtonViews(button: List<DialogInfo.DialogButtonInfo>, titleViewShown: Boolean, msgViewShown: Boolean) {
        super.refreshButtonViews(button, titleViewShown, msgViewShown)
        val btn = findCachedView(R.id.negativeButton) as KfTextView?
        if (btn != null) {
            // The plain label goes into the tag so that countdown ticks can append the remaining
            // time to the label without stacking onto a previous suffix.
            btn.tag = (findCachedView(R.id.negativeButton) as KfTextView).text
        }
    }

    override fun onDismissTimerTick(timeLeftInSecond: Int, timeShownInSecond: Int) {
        val btn = findCachedView(R.id.negativeButton) as KfTextView?
        if (btn != null) {
            val btnTag = btn.tag as? String
            // For example, with a tag of "Cancel" and 5 seconds left, the text becomes
            // "Cancel（5s）" with full-width parentheses, and the tag text is passed to
            // StringUtils.highlight.
            val countDownStr = "\uff08$timeLeftInSecond" + "s" + "\uff09"
            val text = StringUtils.highlight(SpannableString(btnTag + countDownStr), btnTag)
            // View.findViewById first matches the view's own id, so this lookup returns btn
            // itself.
            val btnWithCountDown = btn.findViewById<KfTextView>(R.id.negativeButton)
            btnWithCountDown.text = text
        }
    }

    /**
     * Window placement: bottom of the screen, full width.
     */
    override fun getWindowGravity(): Int = Gravity.BOTTOM

    override fun getWindowWidthLp(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWindowHeightLp(): Int = 0

    /**
     * 支持弹窗View缓存机制
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun findCachedView(viewId: Int): View? {
        // On a miss, the view is looked up in getView() and stored only when it is found. Ids that
        // are absent, or looked up before the view exists, are searched again on every call.
        var view = viewCache[viewId]
        if (view == null) {
            val container = getView()
            if (container != null) {
                view = container.findViewById<View>(viewId)
                if (view != null) {
                    viewCache[viewId] = view
                }
            }
        }
        return view
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing after the view is destroyed keeps a recreated view from being served views from
        // the old hierarchy.
        clearViewCache()
    }
}
