package com.peltelin.driver.order_serving.serving.component.drunkreport.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The server's answer to a drunk-passenger report: the text shown to the driver. */
class DrunkReportResult(val data: Data? = null) : BaseNetResponse() {
    class Data(val text: String? = null)
}
