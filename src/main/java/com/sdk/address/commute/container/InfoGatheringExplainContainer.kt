/*
 * Supplies a commute screen section showing only a fixed info-gathering explanation layout, with
 * no data or listeners.
 */
package com.sdk.address.commute.container

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sdk.address.R
import com.sdk.address.commute.ICommuteItemContract
import com.sdk.poibase.AddressParam

class InfoGatheringExplainContainer(hostActivity: ICommuteItemContract.ICommuteActivity) : BaseCommuteContainer(hostActivity) {

    override fun onCreateView(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {
        super.onCreateView(inflate, parent, addressParam)
        // Passing parent as root attaches the inflated layout to it directly.
        inflate.inflate(R.layout.commute_container_info_gathering_explain, parent)
    }


}
