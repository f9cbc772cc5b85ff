/*
 * Reacts to a business-area pick from SFCBusinessAreaDialog for a MatchOrderListFragment. It
 * stores the child address in the presenter, puts its name on the filter item, updates the filter
 * items, refreshes, and then logs a tracking event.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import com.didi.sdk.business.api.Tracker
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.home.widget.SFCBusinessAreaDialog

/**
 * Business Area Changed Listener.
 */
class BusinessAreaChangedListener(
    private val fragment: MatchOrderListFragment
) : SFCBusinessAreaDialog.OnSelectBusinessAreaChangedListener {
    override fun onChanged(parentAddress: Address, childAddress: Address) {
        getPresenter(fragment).setChildAddress(childAddress)
        // A null child name gives an empty title instead of null.
        getBusinessAreaItem(fragment)?.title = childAddress.name ?: ""
        updateFilterItems(fragment)
        // The refresh comes after setChildAddress, so the presenter already holds the new child
        // address when it reloads.
        getPresenter(fragment).refresh()
        Tracker.getInstance().trackEvent(
            "hh_sfc_filter_content_ck",
            buildTrackParams(fragment, "popular_select", childAddress.name)
        )
    }
}
