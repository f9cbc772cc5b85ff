/*
 * Makes a didihttp request run on OkHttp by wrapping an OkHttp call in the didihttp Call
 * interface. Both execute and enqueue convert the OkHttp response with toDidiResponse. They report
 * each outcome to ReceiveDidiHttp's onResponse or onFail, keyed by the OkHttp call's hash code.
 * Cancel and the state queries go straight to that same OkHttp call.
 */
package com.didiglobal.rabbit.didihttp

import didihttp.Request
import didihttp.Response
import okhttp3.OkHttpClient
import java.io.IOException
import didihttp.Call as DidiCall
import didihttp.Callback as DidiCallback
import okhttp3.Call as OkCall
import okhttp3.Request as OkRequest
import okhttp3.Response as OkResponse

/**
 * 重定向的call
 *
 */
internal class DidiHttpCall(private val okClient: OkHttpClient, private val didiRequest: Request, private val okRequest: OkRequest) : DidiCall {

    private val tag = "ReceiveDidiHttp"

    /**
     * Created once per instance; clone builds a new DidiHttpCall, so the copy gets a fresh OkHttp
     * call, since an OkHttp call can run only once.
     */
    internal var okCall: OkCall = okClient.newCall(okRequest)

    override fun clone(): DidiCall = DidiHttpCall(okClient, didiRequest, okRequest)

    override fun request(): Request = didiRequest

    override fun execute(): Response {
        try {
            // A failure in toDidiResponse is caught below too, so it is logged and thrown like a
            // network error.
            return okCall.execute().let {
                val didiResponse = it.toDidiResponse()
                ReceiveDidiHttp.onResponse(didiRequest, okCall.hashCode(), didiResponse)
                return@let didiResponse
            }
        } catch (t: Throwable) {
            ReceiveDidiHttp.onFail(didiRequest, okCall.hashCode(), t)
            // Callers of execute only ever see IOException: one that is already an IOException is
            // rethrown as is, and anything else is wrapped.
            if (t is IOException) throw t
            throw IOException(t)
        }
    }

    override fun enqueue(didiCallback: DidiCallback?) {
        okCall.enqueue(object : okhttp3.Callback {
            override fun onFailure(call: OkCall, e: IOException) {
                ReceiveDidiHttp.onFail(didiRequest, okCall.hashCode(), e)
                didiCallback?.onFailure(this@DidiHttpCall, e)
            }

            override fun onResponse(call: OkCall, response: OkResponse) {
                val didiResponse: Response
                try {
                    didiResponse = response.toDidiResponse()
                } catch (t: Throwable) {
                    // A conversion error becomes an IOException so it can go to the callback's
                    // onFailure. On this path the redirect's onFail is also told.
                    val ioException = IOException("toDidiResponse fail: ${t.message ?: ""}")
                    ReceiveDidiHttp.onFail(didiRequest, okCall.hashCode(), ioException)
                    didiCallback?.onFailure(this@DidiHttpCall, ioException)
                    ReceiveDidiHttp.redirect?.onFail(didiRequest, ioException)
                    return
                }
                ReceiveDidiHttp.onResponse(didiRequest, okCall.hashCode(), didiResponse)
                didiCallback?.onResponse(this@DidiHttpCall, didiResponse)
            }
        })
    }

    override fun cancel() {
        okCall.cancel()
    }

    override fun isExecuted(): Boolean = okCall.isExecuted()

    override fun isCanceled(): Boolean = okCall.isCanceled()
}
