package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The answer of an SFC home request; its body is read by the pages that show it. */
class SFCTravelResponse : BaseNetResponse()
