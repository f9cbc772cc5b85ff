/*
 * Installs, only once, a call factory in didihttp's HttpRegistry that decides per request whether
 * to carry it over OkHttp. Per request, it checks that Rabbit is ready and asks the Redirect. Then
 * it converts the request and client and returns a DidiHttpCall. It returns null when it declines
 * or fails. DidiHttpCall calls back here to log outcomes by scheme, host and path.
 */
package com.didiglobal.rabbit.didihttp

import com.didiglobal.rabbit.Rabbit
import com.didiglobal.rabbit.log.Logger
import didihttp.DidiHttpClient
import didihttp.Request
import didihttp.Response
import didihttp.rabbit.HttpRegistry
import java.util.concurrent.atomic.AtomicBoolean

object ReceiveDidiHttp {

    private val started = AtomicBoolean(false)

    private const val tag = "ReceiveDidiHttp"

    internal var redirect: Redirect? = null

    fun start(redirect: Redirect) {
        // compareAndSet lets only the first start set redirect and register; later calls, even
        // with another Redirect, do nothing.
        if (started.compareAndSet(false, true)) {
            ReceiveDidiHttp.redirect = redirect
            HttpRegistry.get().register(object : HttpRegistry.CallFactory {
                override fun newCall(didiClient: DidiHttpClient, didiRequest: Request): didihttp.Call? {
                    // Starts empty so the catch block can log even when a failure comes before
                    // hostPath is read.
                    var url = ""
                    try {
                        if (!Rabbit.instance.isReady()) {
                            return null
                        }
                        url = didiRequest.hostPath()
                        if (!redirect.shouldRedirect(didiRequest)) {
                            Logger.i(tag, "shouldRedirect==false url=$url")
                            return null
                        }
                        val request = didiRequest.toOkRequest()
                        val client = OkHttpClientConverter.toOkHttpClient(didiClient)
                        val didiCall = DidiHttpCall(client, didiRequest, request)
                        Logger.i(tag, "shouldRedirect==true call-" + didiCall.okCall.hashCode() + " url=" + url)
                        // The request is marked redirected only once the call is built; if
                        // redirectMark gives null, nothing is marked.
                        didiRequest.redirectMark()?.apply { redirected = true }
                        return didiCall
                    } catch (t: Throwable) {
                        Logger.e(tag, "redirect fail:${t.message} url=$url")
                        // Any error while converting the request or client reaches the Redirect
                        // here, and the factory then returns null.
                        redirect.onFail(didiRequest, t)
                    }
                    return null
                }
            })
        }
    }

    internal fun onResponse(request: Request, callHashCode: Int, response: Response) {
        val url = request.hostPath()
        Logger.i(tag, "onResponse call-$callHashCode code=" + response.code() + " url=" + url)
    }

    internal fun onFail(request: Request, callHashCode: Int, t: Throwable) {
        val url = request.hostPath()
        Logger.e(tag, "onFail call-$callHashCode message=" + t.message + " url=" + url)
    }

    private fun Request.hostPath(): String =
        url().url().run { "${protocol}://${host}${path}" }
}
