/*
 * A Boolean callback bound to one fragment and one passenger card. On success it opens
 * SFCTravelBeforeDetailActivity with the card's title and subtitle; on failure it refreshes the
 * list through the presenter.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.business.core.sfc.pre.SFCTravelBeforeDetailActivity

/**
 * Passenger Card Result Handler - opens the travel detail page on success,
 * otherwise refreshes the list.
 */
class PassengerCardResultHandler(
    private val fragment: MatchOrderListFragment,
    private val passengerCard: SFCOrderResponse.PassengerCard?
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            // A null card or a missing orderInfo2 passes a null title and subtitle, and the
            // activity is still started.
            SFCTravelBeforeDetailActivity.start(
                fragment.activity,
                "",
                passengerCard?.orderInfo2?.title,
                passengerCard?.subtitle
            )
        } else {
            getPresenter(fragment).refresh()
        }
    }
}
