package com.didi.sdk.business.core.safety.net

import com.didi.sdk.business.api.RequestEnvService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Builds Retrofit services for the safety server, which is the app's backend host. */
class RetrofitWrapperNode private constructor() {

    fun <T> createRabit(service: Class<T>): T = Retrofit.Builder()
        .baseUrl(RequestEnvService.getInstance().getBaseUrl())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(service)

    companion object {
        private val instance = RetrofitWrapperNode()

        @JvmStatic
        fun getInstance(): RetrofitWrapperNode = instance
    }
}
