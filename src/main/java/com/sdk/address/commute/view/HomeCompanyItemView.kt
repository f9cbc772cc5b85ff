/*
 * A padded row view shows either a prompt to set an address or a saved address, depending on
 * whether the bound POI has a display name. The host calls initView to store the item type and
 * callback, then updateViewWithData to switch between the two states. Only the visible hot area
 * keeps this view as its click listener, so onClick passes the stored type to onClickToSet or
 * onClickMenu.
 */
package com.sdk.address.commute.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.didi.sdk.util.SystemUtil
import com.sdk.address.R
import com.sdk.address.util.DensityUtil
import com.sdk.address.util.LogUtil2
import com.sdk.poibase.model.common.RpcCommonPoi

class HomeCompanyItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs), View.OnClickListener {
    companion object {
        private const val TAG = "HomeCompanyItemView"
    }

    interface IClickHomeCompanyItemCallback {
        fun onClickToSet(itemType: Int)
        fun onClickMenu(itemType: Int)
    }

    private val itemMenuView: View
    private val addressView: TextView
    private val toSetView: View
    private val toSetHotArea: View
    private val reviseHotArea: View

    private var clickListener: IClickHomeCompanyItemCallback? = null
    /**
     * Passed back unchanged in every callback; it stays 0 until initView is called.
     */
    private var itemType = 0

    init {
        val padding = DensityUtil.dip2px(context, 15f)
        setPadding(padding, padding, padding, padding)
        inflate(context, R.layout.commute_view_home_company_item, this)

        val itemNameView = findViewById<TextView>(R.id.home_company_item_name_view)

        itemMenuView = findViewById(R.id.home_company_item_menu_view)
        addressView = findViewById(R.id.home_company_item_address_view)
        toSetView = findViewById(R.id.home_company_item_to_set_view)
        toSetHotArea = findViewById(R.id.home_company_item_to_set_hot_area)
        reviseHotArea = findViewById(R.id.home_company_item_revise_hot_area)
        // Caps the address at half the screen width; on a 1080-pixel-wide screen that is 540
        // pixels.
        addressView.maxWidth = (SystemUtil.getScreenWidth() * 0.5f).toInt()

        // Reads the item_name attribute from XML and recycles the array only after the read; the
        // name is null when the attribute is absent.
        val `in` = context.obtainStyledAttributes(attrs, R.styleable.HomeCompanyItemView)
        val itemName = `in`.getString(R.styleable.HomeCompanyItemView_item_name)
        `in`.recycle()
        // 设置TextView属性
        itemNameView.text = itemName
    }

    /**
     * Should run before any click, since onClick uses the stored listener and type; a click before
     * this reaches no callback.
     */
    fun initView(type: Int, listener: IClickHomeCompanyItemCallback) {
        clickListener = listener
        itemType = type
    }

    fun updateViewWithData(data: RpcCommonPoi?) {
        LogUtil2.d(TAG, "updateViewWithData() displayName== " + data?.displayName)
        // A null POI and an empty display name are both treated as no saved address.
        if (data == null || TextUtils.isEmpty(data.displayName)) {
            addressView.text = null
            addressView.visibility = View.GONE
            toSetView.visibility = View.VISIBLE
            toSetHotArea.visibility = View.VISIBLE
            toSetHotArea.setOnClickListener(this)
            reviseHotArea.visibility = View.GONE
            // Clearing the hidden area's listener keeps it from sending a click to the wrong
            // callback.
            reviseHotArea.setOnClickListener(null)
        } else {
            toSetView.visibility = View.GONE
            addressView.text = data.displayName
            addressView.visibility = View.VISIBLE
            reviseHotArea.visibility = View.VISIBLE
            reviseHotArea.setOnClickListener(this)
            toSetHotArea.visibility = View.GONE
            toSetHotArea.setOnClickListener(null)
        }
    }

    /**
     * Clicks from any view other than the two hot areas are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.home_company_item_to_set_hot_area -> clickListener?.onClickToSet(itemType)
            R.id.home_company_item_revise_hot_area -> clickListener?.onClickMenu(itemType)
        }
    }
}
