package com.didi.sdk.business.core.statedetection.data

import com.google.gson.annotations.SerializedName

/** The state check's result blocks. */
class StateDetectBean {
    /** A blocking state (account forbidden or unregistered) with an optional button to a page. */
    class StrongInfo {
        @SerializedName("status_code")
        var statusCode: Int = 0
        var title: String? = null
        var message: String? = null
        var button: Button? = null
    }

    class Button {
        var text: String? = null
        var url: String? = null
    }
}
