package com.peltelin.driver.app.third.config

import android.app.Application
import com.didi.sdk.business.api.ConfigOptions
import com.didi.sdk.business.api.DriverConfigService
import com.didi.sdk.business.api.RequestEnvService
import kotlin.jvm.JvmStatic

object ConfigInitHelper {
    @JvmStatic
    fun init(app: Application) {
        val driverBusinessService = DriverConfigService.getInstance()
        // The base URL is read from RequestEnvService when init runs, so the request environment
        // must already be set by then.
        val config = ConfigOptions.Builder().setApp(app).setBaseUrl(RequestEnvService.getInstance().apiV1DriverUrl).setPath("dGetConfig/index")
            .build()
        driverBusinessService.init(config)
    }
}
