/*
 * Builds one trip-end order card from a single order object and handles its ban and contact-us
 * clicks. The init block inflates the layout, looks up every child view and calls initView, which
 * fills the avatar, nickname, addresses and price and then runs the IM, tag and ban helpers.
 * Clicks are routed through onClick. The ban path opens a dialog, sends a request on confirm, and
 * relies on BanRequestCallback to mark the order as banned and redraw the button.
 */
package com.peltelin.driver.order_serving.tripend.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.didi.sdk.business.api.AppRouter
import com.didi.sdk.business.api.BanDialogProvider
import com.didi.sdk.business.api.ChatServiceProvider
import com.didi.sdk.business.api.ServiceConfigProvider
import com.didi.sdk.business.api.ToastServiceProvider
import com.didi.sdk.business.view.ContactButtonBinder
import com.didi.sdk.foundation.im.ImUnReadMsgCountView
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.FontUtils
import com.didi.sdk.foundation.tools.bindText
import com.didi.sdk.foundation.tools.getColor
import com.didi.sdk.tools.utils.DoubleClickUtil
import com.didi.sdk.tools.utils.ImmersiveActivityChecker
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView
import com.didi.sdk.tools.widgets.tag.Tag
import com.didi.sdk.tools.widgets.tag.TagFlowLayout
import com.didi.map.sdk.assistant.AppContextHolder
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.DriverOmega
import com.peltelin.driver.order_serving.serving.model.DBanResponse
import com.peltelin.driver.order_serving.tripend.pojo.TripEndOrderInfo
import com.peltelin.driver.order_serving.tripend.request.TripDetailRequest
import com.peltelin.driver.ui.RideTextView
import com.peltelin.driver.util.PhoneUtils
import com.peltelin.driver.util.TripEndOmegaReporter

/**
 * Renders a single [TripEndOrderInfo] into `hh_trip_end_order_card_item_view.xml`:
 * avatar, nickname, addresses, price, IM button, tags and ban button.
 */
class TripEndOrderCardItemView @JvmOverloads constructor(
    private val mOrderInfo: TripEndOrderInfo,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Starts empty, so the contact button uses the configured phone number until setCustomerLink
     * supplies a non-empty value.
     */
    private var mCustomerLink: String? = ""
    /**
     * Read only when a click is reported, so setOmegaParams may be called after construction and
     * still affects later reports.
     */
    private var mOmegaPageType: String = ""
    private var mTravelId: String? = ""
    private val mPassengerHeaderIv: NetImageView
    private val mNicknameTv: KfTextView
    private val mImLayout: RelativeLayout
    private val mImNumView: ImUnReadMsgCountView
    private val mAddressFromTv: RideTextView
    private val mAddressToTv: RideTextView
    private val mAddressStopoverTv: RideTextView
    private val mOrderPriceTv: KfTextView
    private val mTflTagFlowLayout: TagFlowLayout
    private val mBanBtn: KfTextView
    private val mContactLine: View
    private val mContactView: KfTextView

    /**
     * Overrides the configured customer-service link used by the contact button.
     */
    fun setCustomerLink(customerLink: String?) {
        mCustomerLink = customerLink
    }

    /**
     * Sets the Omega page type and travel id reported on clicks.
     */
    fun setOmegaParams(pageType: String, travelId: String?) {
        mOmegaPageType = pageType
        mTravelId = travelId
    }

    /**
     * Runs once from init, after every view field has been assigned; calling it earlier would hit
     * unassigned lateinit-free vals.
     */
    private fun initView() {
        // An empty avatar URL removes the image from layout (GONE) instead of leaving a blank
        // placeholder.
        if (!StringUtils.isEmpty(mOrderInfo.avatarUrl())) {
            mPassengerHeaderIv.setVisibility(View.VISIBLE)
            mPassengerHeaderIv.loadUrl(mOrderInfo.avatarUrl())
        } else {
            mPassengerHeaderIv.setVisibility(View.GONE)
        }

        mNicknameTv.setText(mOrderInfo.nickname)
        mAddressFromTv.text = mOrderInfo.startPOIName
        mAddressToTv.text = mOrderInfo.endPOIName
        mAddressStopoverTv.bindText(mOrderInfo.stopoverPointText)

        val priceInfo = mOrderInfo.priceInfo
        // The same emptiness check governs visibility: a null priceInfo or an empty price text
        // hides the price view entirely.
        if (!StringUtils.isEmpty(priceInfo?.priceText())) {
            mOrderPriceTv.text = StringUtils.formatPrice(
                priceInfo?.priceText(), 26,
                getColor(R.color.color_000000), true
            )
            mOrderPriceTv.typeface = FontUtils.getTypeface()
            mOrderPriceTv.visibility = View.VISIBLE
        } else {
            mOrderPriceTv.visibility = View.GONE
        }

        // These three helpers read only the order object, so their order does not matter;
        // refreshBanCard is also re-run later by the ban callback.
        refreshImBtn()
        initTagInfo()
        refreshBanCard()
    }

    /**
     * Shows the IM button only when the order carries IM control info; a null value hides the
     * whole IM layout and skips binding.
     */
    private fun refreshImBtn() {
        val controlInfo = mOrderInfo.imControlInfo
        if (controlInfo == null) {
            mImLayout.visibility = View.GONE
            return
        }
        mImLayout.visibility = View.VISIBLE
        // The first lambda reports the IM click and then opens a chat for this order; the trailing
        // lambda is a no-op.
        ContactButtonBinder.bind(
            mImLayout,
            mImNumView,
            {
                TripEndOmegaReporter.reportImClick(
                    mOmegaPageType, mOrderInfo.passengerPhone(), mTravelId, mOrderInfo.imRole()
                )
                ChatServiceProvider.get().openChat(context, mOrderInfo)
            },
            controlInfo,
            {}
        )
    }

    /**
     * A null or empty tag list hides the flow layout; otherwise the tags are copied into a new
     * ArrayList before being handed over.
     */
    private fun initTagInfo() {
        val taglst = mOrderInfo.tagList
        if (taglst == null || taglst.isEmpty()) {
            mTflTagFlowLayout.visibility = View.GONE
            return
        }
        mTflTagFlowLayout.visibility = View.VISIBLE
        val arrayList = ArrayList<Tag>(taglst)
        mTflTagFlowLayout.setTags(arrayList)
    }

    /**
     * Derives the ban button's text, color and enabled state from banInfo, and can be called again
     * after the ban state changes.
     */
    private fun refreshBanCard() {
        val banInfo = mOrderInfo.banInfo
        // Only isShow == 1 shows the button; null banInfo, 0 or any other value hides it and
        // leaves the contact line untouched.
        if (banInfo == null || banInfo.isShow != 1) {
            mBanBtn.visibility = View.GONE
            return
        }
        mBanBtn.visibility = View.VISIBLE
        // Whenever the ban button is shown, the contact line is hidden.
        mContactLine.visibility = View.GONE
        // hasBaned == 1 produces a grey, disabled button with the server title or the default
        // string. Any other value produces a black, enabled button with the server text or the
        // default string.
        if (banInfo.hasBaned == 1) {
            if (TextUtils.isEmpty(banInfo.hasBanedTitle)) {
                mBanBtn.setText(R.string.hh_main_one_rating_has_ban_passenger)
            } else {
                mBanBtn.text = banInfo.hasBanedTitle
            }
            mBanBtn.setTextColor(AppContextHolder.getContext().getColor(R.color.color_999999))
            mBanBtn.isEnabled = false
        } else {
            if (TextUtils.isEmpty(banInfo.notBanButtonText)) {
                mBanBtn.setText(R.string.hh_main_one_rating_ban_passenger)
            } else {
                mBanBtn.text = banInfo.notBanButtonText
            }
            mBanBtn.setTextColor(AppContextHolder.getContext().getColor(R.color.color_000000))
            mBanBtn.isEnabled = true
        }
    }

    override fun onClick(v: View?) {
        // Rapid repeat taps are dropped before any view id is checked, so neither the dialog nor
        // the dialer opens twice.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return
        }
        when (v?.id) {
            R.id.tv_ban_detail -> {
                DriverOmega.onBanClick(mOmegaPageType, mOrderInfo.oid)
                // Button value 1 in the dialog callback counts as confirmation and sends the ban
                // request. Every other value is reported as a cancel.
                val dialog = BanDialogProvider.get().showBanDialog(
                    context,
                    mOrderInfo.banInfo?.toDialogInfo()
                ) { button, checkbox, url ->
                    if (button == 1) {
                        val request = TripDetailRequest()
                        // The callback receives this card, so it can update the same order object
                        // and redraw the button once the request succeeds.
                        request.banPassenger(mOrderInfo.oid, BanRequestCallback(this))
                        DriverOmega.onBanConfirmed(mOmegaPageType, mOrderInfo.oid)
                    } else {
                        DriverOmega.onBanCancelled(mOmegaPageType, mOrderInfo.oid)
                    }
                }
                // The shown event is reported only when the provider actually returned a dialog.
                if (dialog != null) {
                    DriverOmega.onBanDialogShown(mOmegaPageType, mOrderInfo.oid)
                }
            }
            R.id.tv_contact_us -> {
                // For example, a configured number with an empty customer link dials the
                // configured number, while a non-empty link replaces it.
                var phone: String? = ServiceConfigProvider.get().configService().phoneNumber()
                if (!StringUtils.isEmpty(mCustomerLink)) {
                    phone = mCustomerLink
                }
                // If both the configured number and the link are empty, dialing falls back to
                // PhoneUtils.dialCustomerService. The contact click is reported in either case.
                if (!StringUtils.isEmpty(phone)) {
                    AppRouter.get().openDialer(context, phone)
                } else {
                    PhoneUtils.dialCustomerService(context)
                }
                TripEndOmegaReporter.reportContactClick(
                    mOmegaPageType, mOrderInfo.oid, mTravelId, mOrderInfo.status
                )
            }
            else -> {}
        }
    }

    /**
     * A nested class rather than an inner one, so it holds the card explicitly. Because it is
     * nested, it can still reach the card's private order and refreshBanCard.
     */
    class BanRequestCallback(private val view: TripEndOrderCardItemView) : NetRequestCallback<DBanResponse?> {

        override fun onReceiveResponse(id: String?, result: DBanResponse?) {
            handleBanResponse(id, result)
        }

        override fun onReceiveError(id: String?, response: BaseNetResponse?) {
            // This casts the view's context to Activity, which assumes the card was inflated with
            // an Activity context; the error toast is shown only while that activity is valid.
            if (ImmersiveActivityChecker.isActivityValid(view.context as Activity)) {
                ToastServiceProvider.get().showError(R.string.driver_sdk_local_err_network)
            }
        }

        /**
         * The result body is not inspected: every response delivered here sets hasBaned to 1,
         * redraws the ban button as disabled and shows a success toast.
         */
        fun handleBanResponse(id: String?, result: DBanResponse?) {
            // If the order has no banInfo, the safe call skips the update, and refreshBanCard then
            // keeps the button hidden.
            view.mOrderInfo.banInfo?.hasBaned = 1
            view.refreshBanCard()
            ToastServiceProvider.get().showSuccess(R.string.hh_main_one_rating_has_ban_passenger_success)
        }
    }

    /**
     * Kotlin runs this after the property initializers above, so mCustomerLink and the other
     * defaults already exist when initView runs.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.hh_trip_end_order_card_item_view, this, true)
        mPassengerHeaderIv = findViewById(R.id.trip_end_order_passenger_header_iv)
        mNicknameTv = findViewById(R.id.tv_nickname)
        mImLayout = findViewById(R.id.layout_call_im)
        mImNumView = findViewById(R.id.view_num_im)
        mAddressFromTv = findViewById(R.id.txt_from)
        mAddressToTv = findViewById(R.id.txt_to)
        mAddressStopoverTv = findViewById(R.id.txt_stopover)
        mOrderPriceTv = findViewById(R.id.trip_end_order_price_tv)
        mTflTagFlowLayout = findViewById(R.id.trip_end_tfl_tag_flow_layout)
        mBanBtn = findViewById(R.id.tv_ban_detail)
        // The contact container and contact text are looked up separately because refreshBanCard
        // hides the container while onClick listens on the text.
        val contactContainer = findViewById<View>(R.id.contact_line)
        mContactLine = contactContainer
        val contactTxt = findViewById<KfTextView>(R.id.tv_contact_us)
        mContactView = contactTxt
        // Both buttons share this view's onClick, which dispatches on the clicked view's id.
        mBanBtn.setOnClickListener(this)
        mContactView.setOnClickListener(this)
        initView()
    }
}
