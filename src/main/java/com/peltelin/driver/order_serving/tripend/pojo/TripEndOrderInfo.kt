package com.peltelin.driver.order_serving.tripend.pojo

import com.didi.sdk.business.api.BanDialogProvider
import com.didi.sdk.business.view.ContactButtonBinder
import com.didi.sdk.tools.widgets.tag.Tag

/** One finished order on the trip-end page, as the server sends it. */
class TripEndOrderInfo {
    var oid: String? = null
    var status: Int = 0
    var avatar: String? = null
    var nickname: String? = null
    var phone: String? = null
    var role: Int = 0
    var startPOIName: String? = null
    var endPOIName: String? = null
    var stopoverPointText: String? = null
    var priceInfo: PriceInfo? = null
    var imControlInfo: ContactButtonBinder.ControlInfo? = null
    var tagList: List<Tag>? = null
    var banInfo: BanInfo? = null

    fun avatarUrl() = avatar
    fun passengerPhone() = phone
    fun imRole() = role

    class PriceInfo {
        var text: String? = null
        fun priceText() = text
    }

    class BanInfo {
        var isShow: Int = 0
        var hasBaned: Int = 0
        var hasBanedTitle: String? = null
        var notBanButtonText: String? = null
        var title: String? = null
        var content: String? = null
        var confirmText: String? = null
        var cancelText: String? = null
        var url: String? = null

        fun toDialogInfo() = BanDialogProvider.DialogInfo(title, content, confirmText, cancelText, url)
    }
}
