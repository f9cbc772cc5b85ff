/*
 * Sends a sign-agreement request carrying the scene, the document id and the environment
 * parameters from RequestEnvService. The function returns nothing, so the caller gets the result
 * only through the callback it passes in.
 */
package com.peltelin.driver.app.providerdelegate.api

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SignAgreementBiz {

    /**
     * 请求签署协议接口，结果通过 callback 返回
     */
    @JvmStatic
    suspend fun requestSignAgreement(
        scene: String,
        docId: String,
        callback: NetRequestCallback<BaseNetResponse>
    ) {
        // The request is built and handed to NetClient on the IO dispatcher rather than the
        // caller's context.
        withContext(Dispatchers.IO) {
            val request = NetRequest.RequestBuilder2()
                .setPath("dSignAgreement/index")
                .addParam("scene", scene)
                .addParam("doc_id", docId)
                .addParams(RequestEnvService.getInstance().getEnvParams())
                .build()
            // The callback goes straight to NetClient, so NetClient decides which thread runs it.
            // The IO context set above does not decide this.
            NetClient.getInstance().send(request, callback)
        }
    }
}
