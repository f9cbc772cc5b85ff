/*
 * A settings row view that inflates a fixed layout, reads its title, summary, type and
 * explain-icon flag from XML attributes, and shows either a text-and-arrow normal row or a switch
 * row. The type chosen in init decides which children are visible. Later setters check that
 * visibility, so content text and the content click listener only apply in normal mode, and switch
 * status only applies in switch mode. Clicks on the explain icon and the switch go through onClick
 * to listeners that callers register.
 */
package com.sdk.address.commute.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.sdk.address.R
import com.sdk.address.util.DensityUtil
import com.sdk.address.util.LogUtil2

class CommuteQuickItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs), View.OnClickListener {
    private val mSummaryView: TextView
    private val mContentView: TextView
    private val mArrowView: View
    private val mSwitchView: View
    private val mContentHotArea:View

    private fun showNormalTypeView() {
        LogUtil2.d(TAG, "showNormalTypeView()")
        mContentHotArea.visibility = VISIBLE

        mContentView.visibility = VISIBLE
        mArrowView.visibility = VISIBLE

        mSwitchView.visibility = GONE
        // Detaching the listener stops the hidden switch from reaching onClick.
        mSwitchView.setOnClickListener(null)
    }

    private fun showSwitchTypeView() {
        LogUtil2.d(TAG, "showSwitchTypeView()")
        mContentHotArea.visibility = GONE

        mContentView.visibility = GONE
        mArrowView.visibility = GONE

        mSwitchView.visibility = VISIBLE
        mSwitchView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.quick_item_explain_icon_view -> mClickExplainIconListener?.onClick(v)
            // Passes the requested state, the opposite of the current one, without flipping the
            // view. If selected is false, the listener gets true and must call setSwitchStatus to
            // update the switch.
            R.id.quick_item_switch_view -> mClickSwitchListener?.onClickSwitch(!mSwitchView.isSelected)
        }
    }

    fun setContentStr(content: CharSequence?) {
        LogUtil2.d(TAG, "setContentStr() content== $content")
        // In switch mode the content view is GONE, so the text is dropped rather than stored.
        if (mContentView.visibility == VISIBLE) {
            mContentView.text = content
        }
    }

    fun setSummaryStr(summary: CharSequence?) {
        LogUtil2.d(TAG, "setSummaryStr() summary== $summary")
        // Null and empty text both hide the summary row.
        if (TextUtils.isEmpty(summary)) {
            mSummaryView.visibility = GONE
        } else {
            mSummaryView.text = summary
            mSummaryView.visibility = VISIBLE
        }
    }

    fun setSwitchStatus(switch: Boolean) {
        LogUtil2.d(TAG, "setSwitchStatus() switch== $switch")
        // Ignored in normal mode, so getSwitchStatus keeps returning the previous selected state.
        if (mSwitchView.visibility == VISIBLE) {
            mSwitchView.isSelected = switch
        }
    }

    fun getSwitchStatus(): Boolean {
        return mSwitchView.isSelected
    }

    private var mClickExplainIconListener: OnClickListener? = null

    fun setOnClickExplainIconListener(onClickListener: OnClickListener) {
        mClickExplainIconListener = onClickListener
    }

    private var mClickSwitchListener: IClickSwitchListener? = null

    interface IClickSwitchListener {
        fun onClickSwitch(switchStatus: Boolean)
    }

    fun setOnClickSwitchListener(onClickListener: IClickSwitchListener) {
        mClickSwitchListener = onClickListener
    }

    interface IClickContentListener {
        fun onClickContent(content: String)
    }

    /**
     * Attaches nothing in switch mode. The text is read at click time, so it reflects the latest
     * setContentStr; null text is sent as an empty string.
     */
    fun setOnClickContentListener(clickListener: IClickContentListener){
        if (mContentHotArea.visibility== VISIBLE){
            mContentHotArea.setOnClickListener {
                val content = mContentView.text?.toString()?:""
                clickListener.onClickContent(content)
            }
        }
    }

    companion object {
        private const val TAG = "CommuteQuickItemView"
        private const val TYPE_NORMAL = 1
        private const val TYPE_SWITCH = 2
    }

    init {
        // Applies 15dp of horizontal padding, converted to pixels, and keeps the vertical padding
        // already set.
        val paddingValue = DensityUtil.dip2px(context, 15f)
        setPadding(paddingValue, paddingTop, paddingValue, paddingBottom)
        // Must run before the findViewById calls, which look up children of the inflated layout.
        inflate(context, R.layout.commute_view_quick_item, this)

        val titleView = findViewById<TextView>(R.id.quick_item_title_view)
        val explainView = findViewById<View>(R.id.quick_item_explain_icon_view)
        mSummaryView = findViewById(R.id.quick_item_summary_view)
        mContentView = findViewById(R.id.quick_item_content_view)
        mArrowView = findViewById(R.id.quick_item_arrow_view)
        mSwitchView = findViewById(R.id.quick_item_switch_view)
        mContentHotArea = findViewById(R.id.quick_item_content_hot_area)

        val typeArr = context.obtainStyledAttributes(attrs, R.styleable.CommuteQuickItemView)
        val title = typeArr.getString(R.styleable.CommuteQuickItemView_item_title)
        val summary = typeArr.getString(R.styleable.CommuteQuickItemView_item_summary)
        val type = typeArr.getInt(R.styleable.CommuteQuickItemView_item_type, TYPE_NORMAL)
        val isExplainVisible =
            typeArr.getBoolean(R.styleable.CommuteQuickItemView_item_explain_visible, false)
        // Runs only after every attribute has been read, because the TypedArray can't be used once
        // recycled.
        typeArr.recycle()

        titleView.text = title
        // An empty summary leaves the view's visibility as the layout defines it.
        if (!TextUtils.isEmpty(summary)) {
            mSummaryView.text = summary
            mSummaryView.visibility = VISIBLE
        }

        if (isExplainVisible) {
            explainView.visibility = VISIBLE
            explainView.setOnClickListener(this)
        }

        // Any unrecognised type value, for example 3, falls back to the normal layout.
        when (type) {
            TYPE_NORMAL -> showNormalTypeView()
            TYPE_SWITCH -> showSwitchTypeView()
            else -> showNormalTypeView()
        }
    }
}
