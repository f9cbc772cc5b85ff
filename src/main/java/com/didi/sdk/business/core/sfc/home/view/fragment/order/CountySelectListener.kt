/*
 * Handles a pick from SFCSimpleListDialog for a MatchOrderListFragment. Every pick first goes to
 * onPickItemSelected. An Address payload is then stored as the county, shown as the filter title,
 * and followed by a refresh and a tracking event.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import com.didi.sdk.business.api.Tracker
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.home.widget.SFCSimpleListDialog

/**
 * County Select Listener.
 */
class CountySelectListener(
    private val fragment: MatchOrderListFragment
) : SFCSimpleListDialog.OnSelectChangedListener {
    override fun onChanged(data: SFCSimpleListDialog.PickItem) {
        onPickItemSelected(fragment, data)
        // A payload that is null or not an Address stops here, so nothing is stored, refreshed or
        // tracked.
        data.data?.let { item ->
            if (item is Address) {
                getPresenter(fragment).setCountyAddress(item)
                // A null county name shows as an empty title.
                getCountyItem(fragment)?.title = item.name ?: ""
                updateFilterItems(fragment)
                getPresenter(fragment).refresh()
                Tracker.getInstance().trackEvent(
                    "hh_sfc_filter_content_ck",
                    buildTrackParams(fragment, "county_select", item.name)
                )
            }
        }
    }
}
