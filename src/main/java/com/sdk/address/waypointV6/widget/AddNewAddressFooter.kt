package com.sdk.address.waypointV6.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.sdk.address.util.NestScrollViewExposeHelper
import com.sdk.poibase.PoiSelectParam

/** The "add a new address" footer of the address list; reports each time it is fully shown. */
class AddNewAddressFooter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs), NestScrollViewExposeHelper.OnExposeListener {

    private var poiSelectParam: PoiSelectParam<*, *>? = null
    private var searchId: String = ""

    fun setPoiParam(param: PoiSelectParam<*, *>?) {
        poiSelectParam = param
    }

    fun setSearchId(searchId: String) {
        this.searchId = searchId
    }

    override fun getView(): View = this

    override fun onExposed() {
        OmegaSDK.trackEvent("poi_add_new_address_sw", hashMapOf<String, Any?>(
            "search_id" to searchId,
            "entrance_page_id" to poiSelectParam?.entrancePageId,
            "caller_id" to poiSelectParam?.callerId))
    }
}
