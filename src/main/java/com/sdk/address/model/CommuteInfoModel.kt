package com.sdk.address.model

import android.content.Context
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.sdk.poibase.model.ResultCallback
import com.sdk.poibase.model.commute.CommuteParam
import com.sdk.poibase.model.commute.CommuteResult
import java.io.IOException

/**
 * Reads and changes the commute info on the address server (the app's server) through NetClient;
 * answers on the main thread. A server answer with an error number reaches onSuccess (the caller
 * reads errno); a request that got no answer reaches onFail.
 */
class CommuteInfoModel(private val context: Context) {

    fun getCommuteInfo(param: CommuteParam, callback: ResultCallback<CommuteResult>) {
        send(PATH_GET, param, callback)
    }

    fun updateCommuteInfo(param: CommuteParam, callback: ResultCallback<CommuteResult>) {
        send(PATH_UPDATE, param, callback)
    }

    private fun send(path: String, param: CommuteParam, callback: ResultCallback<CommuteResult>) {
        val request = NetRequest.RequestBuilder().setPath(path).addParams(param.toMap()).build()
        NetClient.getInstance().send(request, object : NetRequestCallback<CommuteResult> {
            override fun onReceiveResponse(id: String?, result: CommuteResult?) {
                callback.onSuccess(result)
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                if (response is CommuteResult) callback.onSuccess(response)
                else callback.onFail(IOException(response?.errmsg))
            }
        })
    }

    companion object {
        const val PATH_GET = "poi/commute/getCommuteInfo"
        const val PATH_UPDATE = "poi/commute/updateCommuteInfo"
    }
}
