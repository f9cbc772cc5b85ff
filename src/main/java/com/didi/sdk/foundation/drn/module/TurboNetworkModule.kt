package com.didi.sdk.foundation.drn.module

import com.didi.drn.codegen.kfdrnturbosspec.NativeTurboNetworkSpec
import com.didi.sdk.foundation.drn.DriverDRNManager
import com.didi.sdk.foundation.drn.net.DRNStrCallback
import com.didi.sdk.foundation.drn.net.RequestConfig
import com.didi.sdk.foundation.drn.util.DRNResultHelper
import com.didi.sdk.foundation.net.NetClient
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * JS requests {url, method, data, headers, responseType} sent on the app's request layer (the DRN
 * config's client, headers and shared params); the answer reaches the promise through DRNStrCallback.
 */
class TurboNetworkModule(reactContext: ReactApplicationContext) : NativeTurboNetworkSpec(reactContext) {
    interface Api {
        @GET
        fun get(@Url url: String, @HeaderMap headers: Map<String, String>, @QueryMap params: Map<String, String>): Call<String>

        @FormUrlEncoded
        @POST
        fun post(@Url url: String, @HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<String>
    }

    override fun request(params: ReadableMap, promise: Promise) {
        val netConfig = DriverDRNManager.config?.netConfig
        val client = netConfig?.netClient ?: NetClient.getInstance()
        fun map(key: String) = if (params.hasKey(key)) params.getMap(key).toHashMap() else emptyMap<String, Any?>()
        val config = RequestConfig(
            params.getString("url"),
            if (params.hasKey("method")) params.getString("method").uppercase() else "GET",
            (netConfig?.params ?: emptyMap()) + map("data"),
            (netConfig?.headers ?: emptyMap()) + map("headers"),
            if (params.hasKey("responseType")) params.getString("responseType") else null,
            DRNResultHelper.register(promise)
        )
        val api = Retrofit.Builder().baseUrl(client.host.trimEnd('/') + "/").client(client.httpClient)
            .addConverterFactory(ScalarsConverterFactory.create()).build().create(Api::class.java)
        val headers = config.headers.mapValues { it.value.toString() }
        val values = config.params.mapValues { it.value?.toString() ?: "" }
        val call = if (config.method == "POST") api.post(config.url, headers, values) else api.get(config.url, headers, values)
        call.enqueue(DRNStrCallback(config))
    }
}
