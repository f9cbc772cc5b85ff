package com.didi.sdk.business.core.home.model

/** The home menu: the driver part says which logo, title bar and page the home screen shows. */
class NIndexMenuResponse {
    var driverInfo: DriverInfo? = null

    class DriverInfo {
        var titleImgUrl: String? = null
        var isFullScreen: Int = 0
        var regUrl: String? = null
    }
}
