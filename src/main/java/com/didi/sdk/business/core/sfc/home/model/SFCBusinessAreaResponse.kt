package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The business areas of the driver's city, each with its smaller areas. */
class SFCBusinessAreaResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var areas: List<Area>? = null
    }

    class Area {
        var name: String? = null
        var children: List<Address>? = null
    }
}
