package com.didi.sdk.business.core.home.model

/**
 * The home menu: the driver part says which logo, title bar and page the home screen shows; the
 * message, if any, is the bubble under the title bar.
 */
class NIndexMenuResponse {
    var driverInfo: DriverInfo? = null
    var msgInfo: MsgInfo? = null

    class MsgInfo {
        var imgUrl: String? = null
        var jumpUrl: String? = null
        var text: String? = null
    }

    class DriverInfo {
        var titleImgUrl: String? = null
        var isFullScreen: Int = 0
        var regUrl: String? = null
    }
}
