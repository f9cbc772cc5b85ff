/*
 * Converts a DidiHttpClient into an OkHttpClient that starts from Rabbit's original client
 * builder. toOKClient first rejects any builder field in the unsupported set. It then turns the
 * client's app and network interceptors into OkHttp interceptor instances through
 * filterToOkInterceptors and copies each remaining setting only when its name appears in
 * builderFields. Cookie jar, certificate pinner and protocols are converted through
 * DidiTypeConverter. filterToOkInterceptors fills rabbitGlobal once and leaves out interceptor
 * classes Rabbit already installs globally. The built client goes through
 * Rabbit.instance.parseClient before it is returned.
 */
package com.didiglobal.rabbit.didihttp

import com.didiglobal.rabbit.Rabbit
import com.didiglobal.rabbit.log.Logger
import didihttp.DidiHttpClient
import didihttp.Interceptor as DidiInterceptor
import didihttp.rabbit.EmptyOkInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import javax.net.ssl.X509TrustManager

internal object GetOkHttpClient {

    private val tag: String = "CacheOkHttpClient"

    /**
     * Field names that make toOKClient throw instead of converting, because no copy step below
     * handles them.
     */
    private val unsupportedFields = setOf("cache", "authenticator", "proxyAuthenticator", "connectionSpecs")

    // Classes of the interceptors Rabbit installs globally, collected on first use
    private var rabbitGlobal: List<Class<out Interceptor>>? = null

    fun DidiHttpClient.toOKClient(): OkHttpClient {
        // builderFields is keyed by setting name, and only a key's presence triggers each copy
        // below, so settings never set on the Didi builder keep whatever originClientBuilder
        // already holds.
        val builderFields = this.builderFields
        // The check runs before any building, so a client that set "cache" fails at once with an
        // Exception naming "cache".
        builderFields.forEach {
            if (unsupportedFields.contains(it.key)) {
                throw(Exception("unsupportedFields,name=${it.key}"))
            }
        }

        // Both lists are filtered with the same rabbitGlobal, so a global class is dropped from
        // either list.
        val interceptors = interceptors().filterToOkInterceptors()
        val networkInterceptors = networkInterceptors().filterToOkInterceptors()

        // Interceptors are added in the order of the source lists, ahead of any timeout or network
        // setting.
        val builder = Rabbit.instance.originClientBuilder()
            .apply {
                interceptors.forEach {
                    addInterceptor(it)
                }
                networkInterceptors.forEach {
                    addNetworkInterceptor(it)
                }
            }
            .apply {
                if ("connectTimeout" in builderFields) {
                    connectTimeout(this@toOKClient.connectTimeoutMillis().toLong(), TimeUnit.MILLISECONDS)
                }
            }
            .apply {
                if ("readTimeout" in builderFields) {
                    readTimeout(this@toOKClient.readTimeoutMillis().toLong(), TimeUnit.MILLISECONDS)
                }
            }
            .apply {
                if ("writeTimeout" in builderFields) {
                    writeTimeout(this@toOKClient.writeTimeoutMillis().toLong(), TimeUnit.MILLISECONDS)
                }
            }
            .apply {
                if ("pingInterval" in builderFields) {
                    pingInterval(this@toOKClient.pingIntervalMillis().toLong(), TimeUnit.MILLISECONDS)
                }
            }
            .apply {
                if ("proxy" in builderFields) {
                    proxy(this@toOKClient.proxy())
                }
            }
            .apply {
                if ("proxySelector" in builderFields) {
                    proxySelector(this@toOKClient.proxySelector())
                }
            }
            .apply {
                if ("cookieJar" in builderFields) {
                    cookieJar(
                        DidiTypeConverter.convert(
                            this@toOKClient.cookieJar()
                        )
                    )
                }
            }
            .apply {
                if ("socketFactory" in builderFields) {
                    socketFactory(this@toOKClient.socketFactory())
                }
            }
            .apply {
                // The SSL factory is applied only when both keys are present; the trust manager is
                // read straight from the map and must be an X509TrustManager for the cast to
                // succeed.
                if ("sslSocketFactory" in builderFields && "trustManager" in builderFields) {
                    sslSocketFactory(
                        this@toOKClient.sslSocketFactory(),
                        builderFields["trustManager"] as X509TrustManager
                    )
                }
            }
            .apply {
                if ("hostnameVerifier" in builderFields) {
                    hostnameVerifier(this@toOKClient.hostnameVerifier())
                }
            }
            .apply {
                if ("certificatePinner" in builderFields) {
                    certificatePinner(
                        DidiTypeConverter.convert(
                            this@toOKClient.certificatePinner()
                        )
                    )
                }
            }
            .apply {
                if ("followSslRedirects" in builderFields) {
                    followSslRedirects(this@toOKClient.followSslRedirects())
                }
            }
            .apply {
                if ("followRedirects" in builderFields) {
                    followRedirects(this@toOKClient.followRedirects())
                }
            }
            .apply {
                if ("retryOnConnectionFailure" in builderFields) {
                    retryOnConnectionFailure(this@toOKClient.retryOnConnectionFailure())
                }
            }
            .apply {
                if ("protocols" in builderFields) {
                    // Each Didi protocol is converted one by one, keeping list order.
                    protocols(this@toOKClient.protocols().map {
                        DidiTypeConverter.convert(it)
                    }.toList())
                }
            }
        // parseClient receives the freshly built client, and its result is what the caller gets.
        val okClient = Rabbit.instance.parseClient(builder.build())

        return okClient
    }

    /**
     * Each Didi interceptor resolves to an OkHttp class through clazz(). A null class throws. A
     * class found in rabbitGlobal or equal to EmptyOkInterceptor is dropped, with "global" or
     * "empty" logged. Any other class yields a new instance. Output order follows input order.
     */
    private fun List<DidiInterceptor>.filterToOkInterceptors(): List<Interceptor> {
        // Computed on the first call only; later calls reuse the stored class list without asking
        // the loader again.
        if (rabbitGlobal == null) {
            val loader = Rabbit.instance.config.loaderInterceptor
            val globalInterceptors = ArrayList<Interceptor>()
            globalInterceptors.addAll(loader.appInterceptors())
            globalInterceptors.addAll(loader.appNetInterceptors())
            // Classes are stored rather than instances, so the check below matches any interceptor
            // of the same class.
            rabbitGlobal = globalInterceptors.map { it.javaClass }.toList()
        }
        return mapNotNull { interceptor ->
            var name = interceptor::class.java.name
            // For this one class the log name comes from toString() instead of the class name.
            if (name == "com.didichuxing.foundation.net.rpc.http.OkHttpRpc\$OkHttpRpcInterceptor") {
                name = interceptor.toString()
            }
            val okInterceptor = interceptor.clazz()
            if (okInterceptor == null) {
                throw(Exception("okInterceptor null,name=$name"))
            }
            // For example, if the loader's appInterceptors holds an instance of class X and a Didi
            // interceptor maps to X, it is skipped and logged as global.
            if (okInterceptor !in rabbitGlobal!!) {
                if (okInterceptor.name == EmptyOkInterceptor::class.java.name) {
                    Logger.i(tag, "$name okInterceptor: empty")

                    return@mapNotNull null
                } else {
                    // Created by reflection through a no-argument constructor, so it is a new
                    // object separate from the Didi interceptor.
                    val instance = okInterceptor.newInstance()
                    Logger.i(tag, "$name okInterceptor: ${okInterceptor.name}")

                    return@mapNotNull instance
                }
            } else {
                Logger.i(tag, "$name okInterceptor: global")
            }

            return@mapNotNull null
        }
    }

}
