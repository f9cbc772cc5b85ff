/*
 * Copies a KfDynamicConfig into shared singletons: first the logger and bridge delegates, then the
 * Casper and Hummer HTTP delegates, which are set to null when their sub-config is absent. Only
 * after that do the Hummer and then the Casper init helpers run with the whole config.
 */
package com.lorretro.libdynamic

import com.lorretro.libdynamic.bridge.DynamicBridge
import com.lorretro.libdynamic.casper.init.CasperInitHelper
import com.lorretro.libdynamic.hummer.init.HummerInitHelper
import com.lorretro.libdynamic.log.DynamicLogger
import com.lorretro.libdynamic.net.DynamicNet

object KfDynamic {
    fun initialize(config: KfDynamicConfig) {
        DynamicLogger.logDelegate = config.logDelegate
        DynamicBridge.bridgeDelegate = config.bridgeDelegate

        val casperConfig = config.casperConfig
        DynamicNet.casperNet = casperConfig?.casperHttpDelegate

        val hummerConfig = config.hummerConfig
        DynamicNet.hummerNet = hummerConfig?.hummerHttpDelegate

        HummerInitHelper.init(config)
        CasperInitHelper.init(config)
    }
}
