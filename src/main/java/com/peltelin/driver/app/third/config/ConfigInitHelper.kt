/*
 * Sets up the driver config service against the driver API's dGetConfig/index path. Whenever a
 * config is loaded, its order_boom JSON is parsed into an OrderBoomConf that refreshes the
 * broadcast-order floating window. The listener is registered before init(config) is called.
 */
package com.peltelin.driver.app.third.config

import android.app.Application
import com.didi.sdk.business.api.ConfigOptions
import com.didi.sdk.business.api.DriverConfigService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.assistantwindow.api.model.OrderBoomConf
import com.didi.sdk.business.core.assistantwindow.api.model.WindowConfig
import com.google.gson.Gson
import com.peltelin.driver.app.third.broadorder.BroadOrderInitHelper
import kotlin.jvm.JvmStatic

object ConfigInitHelper {
    @JvmStatic
    fun init(app: Application) {
        val driverBusinessService = DriverConfigService.getInstance()
        val config = ConfigOptions.Builder().setApp(app).setBaseUrl(RequestEnvService.getInstance().apiV1DriverUrl).setPath("dGetConfig/index")
            .build()
        // The floating window takes its order-boom ranges from each config loaded.
        driverBusinessService.setLoadedListener {
            // A new Gson instance is created on each load, and the parsed result is wrapped in a
            // WindowConfig.
            val orderBoom = Gson().fromJson(it.getString("order_boom", ""), OrderBoomConf::class.java)
            // The safe call skips the update while BroadOrderInitHelper has no assistant window,
            // so that load is not applied to any window.
            BroadOrderInitHelper.assistantWindow?.updateWindow(WindowConfig(orderBoom))
        }
        driverBusinessService.init(config)
    }
}
