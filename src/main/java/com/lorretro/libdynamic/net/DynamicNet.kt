/*
 * Sends HTTP requests through two delegates that the host assigns on this singleton: one returns
 * an HttpRpcResponse to the caller, the other reports through an HttpCallback. Each entry point
 * passes its arguments unchanged to its delegate. If the delegate is unset, the first returns null
 * and the second does nothing, so delegates must be assigned before any request.
 */
package com.lorretro.libdynamic.net

import com.didi.hummer.adapter.http.HttpCallback
import com.didi.hummer.adapter.http.IHttpAdapter
import com.didichuxing.foundation.net.MimeType
import com.didichuxing.foundation.net.http.HttpMethod
import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse
import java.lang.reflect.Type

object DynamicNet {

  /**
   * Stays null until assigned, and while null every casperRequest returns null.
   */
  var casperNet: CasperHttpDelegate? = null

  var hummerNet: HummerHttpDelegate? = null

  internal fun casperRequest(
    url: String,
    method: HttpMethod = HttpMethod.GET,
    queryParams: Map<String, Any?>? = null,
    params: Map<String, Any?>? = null,
    headers: Map<String, Any?>? = null,
    mimeType: MimeType? = null
  ): HttpRpcResponse? {
    // Every argument is passed explicitly, so the delegate's own default values never apply to
    // calls made here.
    return casperNet?.casperRequest(url, method, queryParams, params, headers, mimeType)
  }

  internal fun <T> hummerRequest(
    url: String?,
    method: String?,
    timeout: Int,
    headers: Map<String?, Any?>?,
    params: Map<String?, Any?>?,
    callback: HttpCallback<T>?,
    type: Type?
  ) {
    // If hummerNet is unset, the callback is never invoked.
    hummerNet?.request(url, method, timeout, headers, params, callback, type)
  }

  interface CasperHttpDelegate {
    fun casperRequest(
      url: String,
      method: HttpMethod = HttpMethod.GET,
      queryParams: Map<String, Any?>? = null,
      params: Map<String, Any?>? = null,
      headers: Map<String, Any?>? = null,
      mimeType: MimeType? = null
    ): HttpRpcResponse
  }

  interface HummerHttpDelegate : IHttpAdapter {
    /**
     * Implementers that keep this default return null for every URL.
     */
    override fun onUrlIntercept(orgUrl: String?): String? {
      return null
    }

    /**
     * Implementers that keep this empty default never invoke the callback.
     */
    override fun <T : Any?> request(
      url: String?,
      method: String?,
      timeout: Int,
      headers: Map<String?, Any?>?,
      params: Map<String?, Any?>?,
      callback: HttpCallback<T>?,
      type: Type?
    ) {

    }
  }
}
