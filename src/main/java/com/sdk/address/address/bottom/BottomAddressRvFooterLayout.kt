/*
 * A LinearLayout footer inflated from a layout resource, with three sections that are shown or
 * hidden independently: a map-select entrance, an add-new-address footer and a blank area for
 * error reports. The constructors inflate the layout and look up the three child views. init
 * stores a PoiSelectParam, which is passed to the add-address footer only when
 * setAddNewAddressEnable(true) runs, so init should come first or null is passed. Turning the
 * add-address section on or off also registers or unregisters that footer with the given
 * NestScrollViewExposeHelper.
 */
package com.sdk.address.address.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.sdk.address.R
import com.sdk.address.util.NestScrollViewExposeHelper
import com.sdk.address.waypointV6.widget.AddNewAddressFooter
import com.sdk.poibase.PoiSelectParam

/**
 * rv底部自定义有三个功能
 * 1.地图上选点入口 setMapEntranceViewEnable
 * 2.新增一个地址 AddNewAddressFooter setAddNewAddressEnable
 * 3.纠错区域 setWrongReportBlankEnable
 */
class BottomAddressRvFooterLayout : LinearLayout {
    private lateinit var mapSelectEntranceView: ViewGroup
    private lateinit var mAddNewAddressFooter: AddNewAddressFooter
    private lateinit var wrongReportBlank: View
    /**
     * Null until init is called, and read only in the enable branch of setAddNewAddressEnable.
     */
    private var poiSelectParam: PoiSelectParam<*,*>? = null
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        // Inflates with this view as parent, so the layout's views become children of this
        // LinearLayout and the lookups below can find them by id.
        LayoutInflater.from(context).inflate(R.layout.poi_one_address_address_rv_footer_view, this)
        mapSelectEntranceView = findViewById(R.id.poi_one_address_rv_footer_map_select_entrance)
        mAddNewAddressFooter = findViewById(R.id.poi_one_address_rv_footer_new_address)
        wrongReportBlank = findViewById(R.id.poi_one_address_rv_footer_wrong_report_blank)
    }

    /**
     * 设置参数
     */
    fun init(param: PoiSelectParam<*, *>?) {
        this.poiSelectParam = param
    }

    /**
     * 地图选点入口显示开关
     */
    fun setMapEntranceViewEnable(enable: Boolean) {
        if (enable){
            mapSelectEntranceView.visibility = VISIBLE
        }else{
            mapSelectEntranceView.visibility = GONE
        }
    }

    /**
     * Only attaches the listener; whether the entrance is visible is set separately by
     * setMapEntranceViewEnable.
     */
    fun setMapEntranceViewClickListener(listener: OnClickListener) {
        mapSelectEntranceView.setOnClickListener(listener)
    }

    /**
     * 新增地址功能
     */
    fun setAddNewAddressEnable(enable: Boolean, helper: NestScrollViewExposeHelper, searchId:String = "") {
        if (enable) {
            mAddNewAddressFooter.visibility = VISIBLE
            mAddNewAddressFooter.setPoiParam(poiSelectParam)
            mAddNewAddressFooter.setSearchId(searchId)
            // Every enable call registers the footer again, and the disable branch unregisters it.
            helper.registListener(mAddNewAddressFooter)
        } else {
            mAddNewAddressFooter.visibility = GONE
            helper.unregistListener(mAddNewAddressFooter)
        }
    }

    /**
     * 显示纠错区域
     */
    fun setWrongReportBlankEnable(enable: Boolean) {
        if (enable){
            wrongReportBlank.visibility = VISIBLE
        }else{
            wrongReportBlank.visibility = GONE
        }
    }

    companion object {
        private const val TAG = "BottomAddressRvFooterLayout"
    }
}
