/*
 * Shows a text-and-image bubble anchored to a view that opens a link when tapped. show inflates
 * the layout once, rebuilds the popup whenever the bubble text or link changes, then starts the
 * image load. The popup is only displayed from the image callback, whether loading succeeds or
 * fails, so nothing appears until loading finishes. The inflated views, the popup and the current
 * link are kept between calls, and hide dismisses whatever is showing.
 */
package com.didi.sdk.business.core.home.component.widgets.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.AppRouter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.util.HomeTrackUtil
import com.didi.sdk.tools.imageloader.ImageLoader
import com.didi.sdk.tools.utils.DoubleClickUtil
import com.didi.sdk.tools.widgets.GuidePop
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

class HomeTitleMsgGuidePop(private val anchorView: View) {

    private val context = anchorView.context
    private var imageView: NetImageView? = null
    private var tvMsg: KfTextView? = null
    private var guidePop: GuidePop? = null
    private var contentView: View? = null
    private var homeMsgPopView: View? = null
    private var needReInitGuidePop = false
    private var jumpUrl = ""
    private var bubbleText = ""
    private var offsetX = 0
    private var offsetY = 0

    companion object {
        private const val TAG = "TitleMsgGuidePop"
    }

    /**
     * Offsets are stored first so that the later image callback places the bubble with the values
     * from this call.
     */
    fun show(imageUrl: String, jumpUrl: String, bubbleText: String, x: Int = 0, y: Int = 0) {
        this.offsetX = x
        this.offsetY = y
        if (guidePop == null) {
            initView()
        }
        // Comparing against the previous values decides whether the existing popup must be
        // dismissed and rebuilt; unchanged text and link reuse it.
        if (this.bubbleText != bubbleText || this.jumpUrl != jumpUrl) {
            needReInitGuidePop = true
        }
        this.jumpUrl = jumpUrl
        this.bubbleText = bubbleText
        if (guidePop == null || needReInitGuidePop) {
            initGuidePop()
            needReInitGuidePop = false
        }

        imageView?.loadImage(imageUrl, callback = object : ImageLoader.DisplayCallback {
            override fun onLoadFail(): Boolean {
                ApiLogger.getInstance().error("TitleMsgGuidePop load guide pop onLoadFail, url=$imageUrl")
                // On failure the image is hidden but the bubble is still shown with its text
                // alone.
                imageView?.visibility = View.GONE
                refreshPosition()
                return false
            }

            override fun onLoadSucceed(drawable: Drawable?): Boolean {
                imageView?.visibility = View.VISIBLE
                refreshPosition()
                return false
            }

        })
    }

    fun hide() {
        if (guidePop?.isShowing() == true) {
            guidePop?.dismiss()
        }
    }

    /**
     * Keeps at most 11 characters and appends an ellipsis, so a 15-character message becomes its
     * first 11 characters plus "...".
     */
    private fun cutText(text: String): String {
        var text = text
        if (text.length > 11) {
            text = text.substring(0, 11) + "..."
        }
        return text
    }

    private fun initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.hh_home_layout_home_msg_guide_pop, null)
        imageView = contentView?.findViewById(R.id.niv_image)
        tvMsg = contentView?.findViewById(R.id.tv_msg)
        homeMsgPopView = contentView?.findViewById(R.id.home_msg_pop)
    }

    private fun initGuidePop() {
        tvMsg?.text = cutText(bubbleText)
        homeMsgPopView?.setOnClickListener { onMsgClick(it) }
        if (guidePop == null) {
            buildGuidePop()
        }
        if (needReInitGuidePop) {
            guidePop?.dismiss()
            buildGuidePop()
        }
    }

    private fun onMsgClick(v: View) {
        // Fast repeat taps are ignored so the link opens only once.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return
        }
        AppRouter.getInstance().openUrl(context, jumpUrl)
        HomeTrackUtil.trackMsgPopClick()
    }

    private fun buildGuidePop() {
        // The popup doesn't take focus and can be dismissed by touching outside it.
        guidePop = GuidePop.Builder()
            .setContentView(contentView)
            .setFocusable(false)
            .setOutsideTouchable(true)
            .setShowArrow(false)
            .build(context)
    }

    private fun refreshPosition() {
        val anchorViewLocation = IntArray(2)
        anchorView.getLocationOnScreen(anchorViewLocation)
        // Each show call reaches here once per image result, so the show event is tracked every
        // time the bubble is displayed.
        guidePop?.show(anchorView, offsetX, offsetY)
        HomeTrackUtil.trackMsgPopShow()
    }
}
