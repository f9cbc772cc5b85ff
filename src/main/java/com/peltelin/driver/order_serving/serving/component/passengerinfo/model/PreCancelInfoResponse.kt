package com.peltelin.driver.order_serving.serving.component.passengerinfo.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's answer before a driver cancels: what the cancel-confirm page shows. */
class PreCancelInfoResponse : BaseNetResponse() {
    var data: CancelInfo? = null

    class CancelInfo : Serializable {
        @SerializedName("reassign_info")
        var reassignInfo: ReassignInfo? = null

        class ReassignInfo : Serializable {
            @SerializedName("retention_msg") var retentionMsg: String? = null
            var buttons: List<Button>? = null
            @SerializedName("reassign_explain_msg") var reassignExplainMsg: List<String>? = null
            @SerializedName("reassign_rule") var reassignRule: Rule? = null
            @SerializedName("page_icon") var pageIcon: String? = null
            @SerializedName("reassign_title") var reassignTitle: String? = null
        }

        class Button : Serializable {
            var text: String? = null
        }

        class Rule : Serializable {
            var title: String? = null
            var link: String? = null
            var icon: String? = null
        }
    }
}
