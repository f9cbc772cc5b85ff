/*
 * Turns a Retrofit string response into a React Native map and sends it through DRNResultHelper
 * under the request's callback id. On success it fills statusCode, data and header, logs the map
 * and sends code 0. A throw while building the map, or a transport failure, sends -1003 with an
 * errno/errMsg map instead.
 */
package com.didi.sdk.foundation.drn.net

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.foundation.drn.util.DRNMapConverter
import com.didi.sdk.foundation.drn.util.DRNResultHelper
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableNativeMap
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DRNStrCallback(val config: RequestConfig) : Callback<String> {
    override fun onResponse(resCall: Call<String>, response: Response<String>) {
        try {
            val map = Arguments.createMap()
            map.putInt("statusCode", response.code())
            val data = response.body()
            // Parsed as JSON unless a response type is set that does not mention json
            when (config.responseType?.lowercase()?.contains("json")) {
                // A null body makes data!! throw, and the inner catch then stores data as a null
                // string; text that fails to parse is kept as a string.
                true, null -> try {
                    map.putMap("data", DRNJsonParser.toWritableMap(DRNJsonParser.parse(data!!)))
                } catch (e: Throwable) {
                    map.putString("data", data)
                }
                else -> map.putString("data", data)
            }

            val headerMap = WritableNativeMap()
            response.headers().let {
                // Each header name keeps the single value from it[k], and a missing value becomes
                // the text null.
                it.names().forEach {k->
                    headerMap.putString(k, "${it[k]}")
                }
            }
            map.putMap("header", headerMap)
            ApiLogger.getInstance().log("DRNTurboNetwork", "网络库数据返回${Gson().toJson(DRNMapConverter.toMap(map))}")

            DRNResultHelper.send(0, "", config.callbackId, map)
        } catch (e: Throwable) {
            val errData = Arguments.createMap().apply {
                putInt("errno", -1)
                putString("errMsg", e.toString())
            }
            // This uses the same code and error shape as onFailure, so callers see build errors
            // the same way as network failures.
            DRNResultHelper.send(-1003, e.toString(), config.callbackId, errData)
        }
    }

    override fun onFailure(call: Call<String>, e: Throwable) {
        val errData = Arguments.createMap().apply {
            putInt("errno", -1)
            putString("errMsg", e.toString())
        }
        DRNResultHelper.send(-1003, e.toString(), config.callbackId, errData)
    }
}
