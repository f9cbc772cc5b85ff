/*
 * Asks the server whether the grey style should be applied and reports the answer through the
 * callback, treating any failure as a no.
 */
package com.peltelin.driver.gray.net

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest
import com.didichuxing.foundation.rpc.annotation.ThreadType

/**
 * 灰态开关，获取接口数据
 */
class DriverGreyStyleFlagRequest : GreyStyleFlagRequest {

    override fun request(callback: GreyStyleFlagRequest.Callback2) {
        // The request goes to the current environment's host under the method name
        // getIndexGrayStyle and is handled on a worker thread.
        val netRequest = NetRequest.RequestBuilder()
            .url(RequestEnvService.getInstance().host)
            .method("getIndexGrayStyle")
            .threadType(ThreadType.WORKER)
            .build()
        NetClient.getInstance().send(netRequest, object : NetRequestCallback<GrayStyleResponse> {
            override fun onReceiveResponse(id: String?, result: GrayStyleResponse?) {
                // A null result, null data or a false flag all count as no grey style, so exactly
                // one callback method runs per response.
                val shouldGrey = result?.data?.isGrayStyle() == true
                if (shouldGrey) {
                    callback.onNeedApplyGreyStyle()
                } else {
                    callback.onNoNeedApplyGreyStyle()
                }
            }

            // A network error still answers the callback, falling back to no grey style.
            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                callback.onNoNeedApplyGreyStyle()
            }
        })
    }

}
