/*
 * Builds the dynamic library's configuration from the Application, using this package's bridge,
 * log and tracker delegates plus a Casper config aimed at the request environment's current host,
 * and passes it to DynamicInitializer.
 */
package com.peltelin.driver.dynamic

import android.app.Application
import com.lorretro.libdynamic.DynamicInitializer
import com.lorretro.libdynamic.KfDynamicConfig
import com.didi.sdk.business.api.RequestEnvService
import com.lorretro.libdynamic.casper.init.CasperConfig

object KfDynamicHelper {

    fun init(app: Application) {
        DynamicInitializer.initialize(
            KfDynamicConfig.Builder(app)
                .setBridgeDelegate(BridgeDelegate())
                .setLogDelegate(LogDelegate())
                .setTrackerDelegate(TrackDelegate())
                .setCasperConfig(CasperConfig(RequestEnvService.getInstance().host))
                .build()
        )
    }
}
