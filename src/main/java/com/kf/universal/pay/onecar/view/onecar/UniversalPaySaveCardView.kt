/*
 * Shows one goods item as a selectable card, and hides itself when it is given no info. The
 * constructor inflates the layout and caches the child views once. Each update then rebinds texts,
 * icons and click handlers and logs an exposure event. A click on the card sends the toggled
 * selection to the listener from addListener and logs a click event. The info icon opens the goods
 * page in a web activity.
 */
package com.kf.universal.pay.onecar.view.onecar

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.didi.sdk.util.DisplayUtil
import com.didichuxing.security.safecollector.SafeCollector
import com.kf.universal.base.track.OmegaTracker
import com.kf.universal.base.web.WebActivityIntent
import com.kf.universal.pay.onecar.R
import com.kf.universal.pay.onecar.util.HighlightUtil
import com.kf.universal.pay.sdk.method.model.GoodsInfo

class UniversalPaySaveCardView @JvmOverloads constructor(
        context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), ICardView {

    /**
     * Looked up once in initView and nullable, since findViewById returns null when an id is
     * missing.
     */
    private var mIVSelected: ImageView? = null
    private var mTVDesc: TextView? = null
    private var mTVName: TextView? = null

    private var mTVPrice: TextView? = null
    private var mTVOriginPrice: TextView? = null
    private var mIVDescInfo: ImageView? = null
    private var mTVLabel: TextView? = null

    /**
     * Stays null until addListener is called; clicks before then are still tracked but not
     * forwarded.
     */
    private var mCardListener: ICardView.CardListener? = null

    init {
        initView()
    }

    private fun initView() {
        // Passing this as root attaches the inflated views directly under this layout.
        LayoutInflater.from(context).inflate(R.layout.universal_pay_save_card_view,
                this)
        mIVSelected = findViewById(R.id.universal_save_card_selected_corner)
        mTVDesc = findViewById(R.id.save_card_desc)
        mTVName = findViewById(R.id.save_card_name)
        mTVPrice = findViewById(R.id.save_card_price)
        mTVOriginPrice = findViewById(R.id.save_card_origin_price)
        mIVDescInfo = findViewById(R.id.save_card_desc_info)
        mTVLabel = findViewById(R.id.save_card_label)
    }

    override fun update(info: GoodsInfo?) {
        // Null hides the whole card; otherwise it is made visible again in case an earlier null
        // call hid it.
        if (info == null) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }

        // Each update replaces the handler, so a click always uses the most recently bound info.
        setOnClickListener {
            // Sends the inverse of the current flag, so selected 1 gives 0. The icon only changes
            // when update is called again with new info.
            val selected = if (info.selected == 1) 0 else 1
            mCardListener?.onClick(info.goodsId, selected)

            val params = HashMap<String, Any>()
            params["type"] = selected
            params["title"] = info.title
            params["sku_id"] = info.goodsId
            OmegaTracker.trackEvent("kf_pay_economic_card_button_ck", params)
        }

        if (info.selected == 1) {
            mIVSelected?.setImageResource(R.mipmap.universal_icon_checked)
        } else {
            mIVSelected?.setImageResource(R.mipmap.universal_icon_unchecked_dark)
        }

        // TextUtils.isEmpty treats a null priceTitle and an empty one alike and hides the label
        // for both.
        mTVLabel?.visibility = if (TextUtils.isEmpty(info.priceTitle)) View.GONE else View.VISIBLE
        mTVLabel?.text = info.priceTitle
        mTVDesc?.text = info.goodsDesc
        mTVName?.text = HighlightUtil.highlightWithTextSize(info.goodsName, 24,
                ContextCompat.getColor(context, R.color.color_FE01A2))
        mTVPrice?.text = HighlightUtil.highlightWithTextSize(info.price, 22,
                ContextCompat.getColor(context, R.color.color_000000))

        // Without a label, the price moves down to take its place
        if (TextUtils.isEmpty(info.priceTitle)) {
            // The cast requires the price view to carry ConstraintLayout params.
            val params = mTVPrice?.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = DisplayUtil.dp2px(context, 21f).toInt()
            mTVPrice?.layoutParams = params
        }

        mTVOriginPrice?.text = HighlightUtil.strikethrough("[" +
                "${HighlightUtil.highlight(info.originPrice,
                        ContextCompat.getColor(context, R.color.color_000000))}]")

        // SINGLE_TOP reuses the web activity if it is already on top, and setPackage limits the
        // intent to this app's package.
        mIVDescInfo?.setOnClickListener {
            val intent = WebActivityIntent()
            intent.setWebUrl(info.goodsUrl)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.setPackage(SafeCollector.getPackageName(context))
            context.startActivity(intent)
        }

        // Logged on every update call, so binding the same info again logs the event again.
        val params = HashMap<String, Any>()
        params["title"] = info.title
        params["sku_id"] = info.goodsId
        OmegaTracker.trackEvent("kf_pay_economic_card_sw", params)
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    override fun addListener(listener: ICardView.CardListener) {
        mCardListener = listener
    }
}
