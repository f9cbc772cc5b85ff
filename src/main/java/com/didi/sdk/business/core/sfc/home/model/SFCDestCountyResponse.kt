package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The counties of a destination city. */
class SFCDestCountyResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var counties: List<Address>? = null
    }
}
