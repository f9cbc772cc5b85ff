package com.didi.sdk.keyreport

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.didi.sdk.business.api.RequestEnvService
import com.didichuxing.foundation.rpc.RpcService
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import com.didi.sdk.foundation.net.NetClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy

/**
 * The key-report backends' clients. Each call of a service interface is a JSON POST to
 * `<host>/<method name>` on the app's server (driver.host stands for the host of the given base
 * URL); the answer is parsed into the callback's type and handed over on the main thread.
 */
object NetworkParameter {
    private val http = NetClient.getInstance().httpClient
    private val gson = Gson()
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun <T> getRpcService(context: Context, service: Class<T>, baseUrl: String): T = create(service)

    @JvmStatic
    fun <T> getCommentService(context: Context, service: Class<T>, baseUrl: String): T = create(service)

    @JvmStatic
    fun <T> getCarCircleService(context: Context, service: Class<T>, baseUrl: String): T = create(service)

    @Suppress("UNCHECKED_CAST")
    private fun <T> create(service: Class<T>): T = Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { proxy, method, args ->
        if (method.declaringClass == Any::class.java) return@newProxyInstance method.invoke(this, *(args ?: emptyArray()))
        val index = args.indexOfFirst { it is RpcService.Callback<*> }
        val callback = args[index] as RpcService.Callback<Any?>
        val resultType = (method.genericParameterTypes[index] as ParameterizedType).actualTypeArguments[0]
        val body = args.filterIndexed { i, _ -> i != index }.singleOrNull() ?: emptyMap<String, Any>()
        val url = RequestEnvService.getInstance().host.toHttpUrl().resolve(method.name)!!
        val request = Request.Builder().url(url).post(gson.toJson(body).toRequestBody("application/json".toMediaType())).build()
        http.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { callback.onFailure(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                val result = response.use {
                    runCatching {
                        if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                        gson.fromJson<Any?>(it.body!!.string(), resultType)
                    }
                }
                main.post {
                    result.fold({ callback.onSuccess(it) }, { callback.onFailure(it as? IOException ?: IOException(it)) })
                }
            }
        })
        null
    } as T
}
