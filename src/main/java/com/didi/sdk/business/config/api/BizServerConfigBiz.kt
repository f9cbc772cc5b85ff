/*
 * Sends config requests through the shared NetClient, each inside a ThreadUtils.execute block. One
 * helper passes a caller-built NetParam unchanged, and the other builds a config query from
 * constants plus the user's phone and city id, with apptype and ostype both set to 2.
 */
package com.didi.sdk.business.config.api

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.UserInfoStore
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.ThreadUtils
import com.didichuxing.foundation.rpc.annotation.ThreadType

internal class BizServerConfigBiz {

    companion object {
        private const val DEFAULT_CONFIG_VERSION = "0.1"
        private const val APP_TYPE_ANDROID = 2
        private const val APP_TYPE_IOS = 1
        private val CALLBACK_THREAD_TYPE = ThreadType.WORKER

        /**
         * Adds no fields, so the param keeps whatever thread type its builder set.
         */
        fun doCallbackToApi(param: NetParam, callback: NetRequestCallback<String>? = null) {
            ThreadUtils.execute { NetClient.instance.request(param, callback) }
        }

        /**
         * JvmOverloads gives Java callers a form without the callback, which defaults to null.
         */
        @JvmOverloads
        fun doGetConfig(baseUrl: String, apiName: String, callback: NetRequestCallback<String>? = null) {
            // The phone and city id are read when this block runs, not when doGetConfig is called.
            ThreadUtils.execute {
                NetClient.instance.request(NetParam.Builder()
                        .baseUrl(baseUrl)
                        .apiName(apiName)
                        .param("version", DEFAULT_CONFIG_VERSION)
                        .param("apptype", APP_TYPE_ANDROID)
                        .param("ostype", APP_TYPE_ANDROID)
                        .param("phone", UserInfoStore.getInstance().phone)
                        .param("city_id", LocationService.getInstance().cityId)
                        .threadType(CALLBACK_THREAD_TYPE)
                        .build(), callback)
            }
        }
    }
}
