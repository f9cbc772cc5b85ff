package com.draberio.bundle.manager.repo

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object RetrofitClient {
    private const val BASE_URL = "https://config.example/"

    /**
     * Built on first access and reused for every later call.
     */
    val bundleService: BundleApi by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(BundleApi::class.java)
    }
}
