package com.draberio.bundle.manager.repo

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object RetrofitClient {
    /** The bundle server; the setting drn.bundle.host points it elsewhere (e.g. at this machine). */
    private val BASE_URL = System.getProperty("drn.bundle.host") ?: "https://config.example/"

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
