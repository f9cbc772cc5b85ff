/*
 * Wraps the drunk-report network calls so that callers receive plain success or failure callbacks.
 * Both requests treat a response as successful only when it is non-null, has errno 0 and carries
 * data. Anything else, including a transport error, goes to the failure callback. The report call
 * also checks its three arguments before sending, and the trip-info-page callback type adds a
 * global broadcast on success.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.tools.globalBroadcast
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult
import kotlin.jvm.JvmStatic

/**
 * The constructor is private, so callers use only the companion functions.
 */
class DrunkReportHelper private constructor() {

    /**
     * Subclasses implement only onReportFailed. An override of onReportSucceed that does not call
     * super skips the success broadcast.
     */
    abstract class TripInfoPageReportCallback : ReportCallback {
        override fun onReportSucceed(data: DrunkReportResult.Data) {
            globalBroadcast(DRUNK_REPORT_SUCCEED_ACTION)
        }
    }

    interface ReportCallback {
        fun onReportFailed()

        fun onReportSucceed(data: DrunkReportResult.Data)
    }

    interface RequestReportInfoCallback {
        fun onGetReportInfo(data: DrunkReportInfo.Data)

        fun onGetReportInfoFailed()
    }

    companion object {
        const val RESULT_SHOW_SECONDS: Int = 3

        const val REPORT_TIMEOUT_MILLIS: Long = 6000
        const val DRUNK_REPORT_SUCCEED_ACTION: String = "com.didi.sdk.business.api.action.drunk_report_succeed"

        /**
         * For example, a response with errno 0 but null data calls onGetReportInfoFailed, not
         * onGetReportInfo.
         */
        fun requestWhenWaitPassenger(orderId: String, callback: RequestReportInfoCallback) {
            val netCallback: NetCallback<DrunkReportInfo> = object : NetCallback<DrunkReportInfo> {
                override fun onReceiveResponse(requestUrl: String?, info: DrunkReportInfo?) {
                    if (info != null && info.errno == 0 && info.data != null) {
                        callback.onGetReportInfo(info.data)
                    } else {
                        callback.onGetReportInfoFailed()
                    }
                }

                override fun onReceiveError(requestUrl: String?, error: BaseNetResponse?) {
                    callback.onGetReportInfoFailed()
                }
            }
            DrunkReportApi.requestReportInfo(orderId, netCallback)
        }

        /**
         * The cast to ReportCallback makes this call resolve to the general overload below.
         * Without the cast, the more specific parameter type would pick this same function again
         * and recurse.
         */
        @JvmStatic
        fun report(orderId: String?, questionId: String?, answerType: String, callback: TripInfoPageReportCallback) {
            report(orderId, questionId, answerType, callback as ReportCallback)
        }

        fun report(orderId: String?, questionId: String?, answerType: String?, callback: ReportCallback) {
            // Any empty argument fails at once, with no request sent, and the failure callback
            // runs synchronously on the caller's thread.
            if (StringUtils.isEmpty(orderId) || StringUtils.isEmpty(questionId) || StringUtils.isEmpty(answerType)) {
                ApiLogger.get().log("", "report cancel")
                callback.onReportFailed()
                return
            }

            val netCallback: NetCallback<DrunkReportResult> = object : NetCallback<DrunkReportResult> {
                override fun onReceiveResponse(requestUrl: String?, result: DrunkReportResult?) {
                    // For example, errno 1 with data present still calls onReportFailed.
                    if (result != null && result.errno == 0 && result.data != null) {
                        callback.onReportSucceed(result.data)
                    } else {
                        callback.onReportFailed()
                    }
                }

                override fun onReceiveError(requestUrl: String?, error: BaseNetResponse?) {
                    callback.onReportFailed()
                }
            }
            DrunkReportApi.report(orderId!!, questionId!!, answerType!!, netCallback)
        }
    }
}
