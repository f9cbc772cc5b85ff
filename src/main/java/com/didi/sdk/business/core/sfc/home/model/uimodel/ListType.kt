package com.didi.sdk.business.core.sfc.home.model.uimodel

import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse

/** The rows of the SFC order list. */
sealed class ListType {
    class OrderItem(val passengerCard: SFCOrderResponse.PassengerCard?) : ListType()
}
