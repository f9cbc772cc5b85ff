package com.sdk.address.commute.container

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sdk.address.commute.ICommuteItemContract
import com.sdk.poibase.AddressParam

/** One section of the commute settings page: it adds its views to the page and loads its data. */
open class BaseCommuteContainer(protected val hostActivity: ICommuteItemContract.ICommuteActivity) {

    open fun onCreateView(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {
    }

    /** Starts loading; true when the section loads data of its own. */
    open fun onLoadData(): Boolean = false

    fun isFinishing(): Boolean = hostActivity.isFinishing()
}
