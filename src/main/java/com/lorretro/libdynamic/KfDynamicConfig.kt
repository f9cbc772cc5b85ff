package com.lorretro.libdynamic

import android.app.Application
import android.content.Context
import com.lorretro.libdynamic.bridge.DynamicBridge
import com.lorretro.libdynamic.casper.init.CasperConfig
import com.lorretro.libdynamic.hummer.init.HummerConfig
import com.lorretro.libdynamic.hummer.init.HummerInitHelper
import com.lorretro.libdynamic.log.DynamicLogger
import com.lorretro.libdynamic.track.DynamicTracker

/** What the dynamic (Hummer + Casper) SDKs are started with. */
class KfDynamicConfig private constructor(b: Builder) {
    val application: Application? = b.app
    val context: Context = b.app
    val logDelegate: DynamicLogger.LogDelegate? = b.logDelegate
    val bridgeDelegate: DynamicBridge.BridgeDelegate? = b.bridgeDelegate
    val trackerDelegate: DynamicTracker.TrackerDelegate? = b.trackerDelegate
    val casperConfig: CasperConfig? = b.casperConfig?.build()
    val hummerConfig: HummerConfig? = b.hummerConfig.build()

    class Builder(internal val app: Application) {
        internal var logDelegate: DynamicLogger.LogDelegate? = null
        internal var bridgeDelegate: DynamicBridge.BridgeDelegate? = null
        internal var trackerDelegate: DynamicTracker.TrackerDelegate? = null
        internal var casperConfig: CasperConfig? = null
        internal var hummerConfig: HummerConfig = HummerConfig(HummerInitHelper.NAME_SPACE)

        fun setLogDelegate(d: DynamicLogger.LogDelegate?) = apply { logDelegate = d }
        fun setBridgeDelegate(d: DynamicBridge.BridgeDelegate?) = apply { bridgeDelegate = d }
        fun setTrackerDelegate(d: DynamicTracker.TrackerDelegate?) = apply { trackerDelegate = d; DynamicTracker.trackerDelegate = d }
        fun setCasperConfig(c: CasperConfig?) = apply { casperConfig = c }
        fun setHummerConfig(c: HummerConfig) = apply { hummerConfig = c }
        fun build() = KfDynamicConfig(this)
    }
}

typealias DynamicInitializer = KfDynamic
