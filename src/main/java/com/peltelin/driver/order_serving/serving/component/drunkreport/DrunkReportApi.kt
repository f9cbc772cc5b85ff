package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

/** The drunk-passenger report requests: the question for an order, and the driver's answer. */
object DrunkReportApi {

    fun requestReportInfo(orderId: String, callback: NetCallback<DrunkReportInfo>) {
        val request = NetRequest.RequestBuilder2().setPath("dGetDrunkReportInfo").addParam("order_id", orderId).build()
        NetClient.getInstance().send(request, object : NetRequestCallback<DrunkReportInfo> {
            override fun onReceiveResponse(id: String?, result: DrunkReportInfo?) = callback.onReceiveResponse(id, result)
            override fun onReceiveError(id: String?, response: BaseNetResponse?) = callback.onReceiveError(id, response)
        })
    }

    fun report(orderId: String, questionId: String, answerType: String, callback: NetCallback<DrunkReportResult>) {
        val request = NetRequest.RequestBuilder2().setPath("dDrunkReport")
            .addParam("order_id", orderId).addParam("question_id", questionId).addParam("answer_type", answerType).build()
        NetClient.getInstance().send(request, object : NetRequestCallback<DrunkReportResult> {
            override fun onReceiveResponse(id: String?, result: DrunkReportResult?) = callback.onReceiveResponse(id, result)
            override fun onReceiveError(id: String?, response: BaseNetResponse?) = callback.onReceiveError(id, response)
        })
    }
}
