package com.didi.sdk.business.core.sfc.home.view.fragment.order

import com.didi.sdk.business.core.sfc.home.widget.SFCFilterLayout
import com.didi.sdk.business.core.sfc.home.widget.SFCSimpleListDialog

/** What the match-order list's listeners reach in their fragment. */
internal fun getPresenter(fragment: MatchOrderListFragment): MatchOrderListPresenter = fragment.presenter

internal fun getBusinessAreaItem(fragment: MatchOrderListFragment): SFCFilterLayout.FilterItem? = fragment.businessAreaItem

internal fun getCountyItem(fragment: MatchOrderListFragment): SFCFilterLayout.FilterItem? = fragment.countyItem

/** Shows the filter items again, with their current titles. */
internal fun updateFilterItems(fragment: MatchOrderListFragment) {
    fragment.filterLayout?.setItems(listOf(fragment.businessAreaItem, fragment.countyItem))
}

internal fun buildTrackParams(fragment: MatchOrderListFragment, filterType: String, value: String?): Map<String, Any?> =
    mapOf("travel_id" to fragment.travelId, "filter_type" to filterType, "filter_value" to value)

/** Marks the picked county as the only chosen one. */
internal fun onPickItemSelected(fragment: MatchOrderListFragment, item: SFCSimpleListDialog.PickItem) {
    fragment.countyPicks.forEach { it.selected = it === item }
}
