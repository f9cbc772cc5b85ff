package com.didi.sdk.business.core.sfc.home.util.push.model

/** The driver's SFC travel was cancelled, with the text to show. */
data class TravelCancelModel(val travelId: String, val text: String)
