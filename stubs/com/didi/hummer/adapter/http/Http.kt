// Stand-in for the Hummer JS engine: the http adapter the host supplies for JS requests.
package com.didi.hummer.adapter.http

import java.lang.reflect.Type

interface HttpCallback<T> {
    fun onResult(response: T?)
}

interface IHttpAdapter {
    fun onUrlIntercept(orgUrl: String?): String?
    fun <T : Any?> request(url: String?, method: String?, timeout: Int, headers: Map<String?, Any?>?,
                           params: Map<String?, Any?>?, callback: HttpCallback<T>?, type: Type?)
}
