package com.peltelin.driver.order_serving.serving.component.drunkreport.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** The drunk-passenger question the server asks about an order. */
class DrunkReportInfo(val data: Data? = null) : BaseNetResponse() {
    class Data(@SerializedName("question_id") val questionId: String? = null, val title: String? = null, val answers: List<Answer>? = null)

    /** An answer the driver can give, and the answer type it reports. */
    class Answer(val text: String? = null, @SerializedName("answer_type") val answerType: String? = null)
}
