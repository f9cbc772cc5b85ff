/*
 * Shows a popup that offers a pay-after-ride mode or direct payment, filled from a SignGuideModel.
 * setData must run before the popup builds its view, since initView reads the lateinit model and
 * would throw otherwise. initView binds the texts and images, styles the button by pay channel and
 * wires the clicks. Each choice goes to PaymentModeCallback as a mode constant and logs an event
 * tagged with the model's allowance flag and channel.
 */
package com.kf.universal.base.dialog

import android.widget.ImageView
import android.widget.TextView
import android.view.View
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.didi.sdk.view.SimplePopupBase
import com.kf.universal.base.track.OmegaTracker
import com.kf.universal.pay.onecar.R
import com.kf.universal.pay.onecar.util.notNullOrBlankToVisible
import com.kf.universal.pay.onecar.util.setNotNullOrBlank
import com.kf.universal.pay.onecar.util.setTextOrDefault
import com.kf.universal.pay.sdk.method.model.SignGuideModel

class WithoutCodeGuideDialog : SimplePopupBase() {
    private lateinit var mSignGuideModel: SignGuideModel
    private var mCallback: PaymentModeCallback? = null
    /**
     * Caller-supplied label for the direct-pay button; it wins over the model's directText.
     */
    private var mDirectPayText: String? = null

    override fun getLayout(): Int {
        return R.layout.dialog_withoutcode_guide
    }

    override fun initView() {
        mRootView.findViewById<TextView>(R.id.dialog_title).setNotNullOrBlank(mSignGuideModel.title)
        mRootView.findViewById<TextView>(R.id.dialog_subtitle).setTextOrDefault(mSignGuideModel.subtitle)
        mRootView.findViewById<ImageView>(R.id.dialog_close).setOnClickListener {
            dismiss()
            withoutCodeGuideTrack("kf_pay_end_pay_close_ck", mSignGuideModel)
        }
        mRootView.findViewById<TextView>(R.id.dialog_bubble).notNullOrBlankToVisible(mSignGuideModel.bubble) { _, _ ->
            withoutCodeGuideTrack("kf_pay_end_pay_bubble_sw", mSignGuideModel)
            false
        }

        // The bundled drawable serves as both placeholder and error image, so a null or failing
        // URL still shows a picture.
        loadLogo(mRootView.findViewById(R.id.dialog_img), mSignGuideModel.imageUrl, R.drawable.universal_img_withoutcode_dialog)

        mRootView.findViewById<TextView>(R.id.dialog_btn_text).setTextOrDefault(mSignGuideModel.buttonText, "先乘后付（下车自动扣费）")

        val logo = mRootView.findViewById<ImageView>(R.id.dialog_logo)
        val btnBg = mRootView.findViewById<View>(R.id.dialog_btn_bg)

        // 134: Alipay channel, 194: WeChat channel
        when (mSignGuideModel.payChannel) {
            134 -> {
                btnBg.setBackgroundResource(R.drawable.universal_btn_bg_ali)
                loadLogo(logo, mSignGuideModel.logoUrl, R.drawable.universal_ic_zhifubao)
            }
            194 -> {
                btnBg.setBackgroundResource(R.drawable.universal_btn_bg_wechat)
                loadLogo(logo, mSignGuideModel.logoUrl, R.drawable.universal_ic_wechat)
            }
            else -> {
                btnBg.setBackgroundResource(R.drawable.universal_btn_bg_pig)
                // Unknown channels pass 0, so no bundled icon backs the logo.
                loadLogo(logo, mSignGuideModel.logoUrl, 0)
            }
        }

        // Unlike the direct-pay and close buttons, this listener does not dismiss the popup.
        btnBg.setOnClickListener {
            mCallback?.onClickPayment(PaymentModeCallback.WithoutCodeMode)
            withoutCodeGuideTrack("kf_pay_end_pay_confirm_ck", mSignGuideModel)
        }

        mRootView.findViewById<TextView>(R.id.dialog_btn_direct).let { tv ->
            if (!tv.setTextOrDefault(mDirectPayText))
                tv.setTextOrDefault(mSignGuideModel.directText, "直接支付")
            tv.setOnClickListener {
                mCallback?.onClickPayment(PaymentModeCallback.DirectMode)
                dismiss()
                withoutCodeGuideTrack("kf_pay_end_pay_refuse_ck", mSignGuideModel)
            }
        }
    }

    private fun loadLogo(logo: ImageView, url: String?, @DrawableRes placeholder: Int) {
        // With no context, loading is skipped and the view keeps its current image.
        context?.let {
            Glide.with(it).load(url).placeholder(placeholder).error(placeholder).into(logo)
        }
    }

    fun setData(signGuideModel: SignGuideModel, directPayText: String?, callback: PaymentModeCallback) {
        mSignGuideModel = signGuideModel
        mDirectPayText = directPayText
        mCallback = callback
    }

    private fun withoutCodeGuideTrack(eventId: String, model: SignGuideModel) {
        // Values may be null; they are put into the map as they are.
        OmegaTracker.trackEvent(eventId, HashMap<String, Any?>().apply {
            put("is_allowance", model.isAllowance)
            put("pay_channel", model.payChannel)
        })
    }

    /**
     * onClickPayment receives WithoutCodeMode (1) from the main button or DirectMode (2) from the
     * direct-pay button.
     */
    interface PaymentModeCallback {
        companion object {
            const val WithoutCodeMode = 1
            const val DirectMode = 2
        }

        fun onClickPayment(payMode: Int)
    }

}
