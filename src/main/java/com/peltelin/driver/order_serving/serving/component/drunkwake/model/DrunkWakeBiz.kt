/*
 * Fetches drunk-wake info for an order by POSTing its id to the dDrunkReminder path on the
 * environment's base URL and hands the result to the caller's callback.
 */
package com.peltelin.driver.order_serving.serving.component.drunkwake.model

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.ThreadUtils

class DrunkWakeBiz {

    companion object{
        fun requestDrunkWakeInfo(orderId: String, callback:NetRequestCallback<DrunkWakeInfo>){
            // Building and sending happen on a worker thread, so the caller is not blocked; which
            // thread the callback runs on is decided by NetClient.
            ThreadUtils.runOnWorkThread {
                val netRequest = NetRequest.RequestBuilder2()
                    .url(RequestEnvService.getInstance().baseUrl)
                    .path("dDrunkReminder")
                    .method(NetRequestType.POST)
                    .param("order_id",orderId)
                    .build()
                NetClient.getInstance().execute(netRequest,callback)
            }
        }
    }
}
