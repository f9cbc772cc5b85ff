package com.didi.sdk.business.core.home.orderboom.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The order-boom privileges for one date and time range. */
class PrivilegeListResponse : BaseNetResponse() {
    var data: PrivilegeData? = null

    class PrivilegeData {
        var title: String? = null
        var privileges: List<Privilege>? = null
    }

    class Privilege {
        var title: String? = null
        var content: String? = null
    }
}
