package com.didi.sdk.business.core.sfc.home.util.push.model

/** A passenger cancelled the SFC order: its id, the text and the text to speak. */
data class OrderCancelModel(val orderId: String, val text: String, val tts: String)
