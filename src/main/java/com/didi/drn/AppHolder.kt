package com.didi.drn

import android.app.Application
import com.didi.drn.core.DRNInstanceConfig
import com.didi.drn.core.DRNInstanceManager
import com.didi.drn.util.DRNLog
import com.facebook.drn.trace.DRNTrace

/** Holds the application and the app-wide DRN config once the app has initialised the SDK. */
object AppHolder {
    /** The remote switch that turns DRN on. */
    const val APOLLO_DRN_INIT = "switch_drn_init"

    @Volatile
    var app: Application? = null
        private set

    val application: Application?
        get() = app

    @Volatile
    var config: DRNInstanceConfig? = null
        private set

    /** Keeps the app and config, hands the config's logger to DRNLog and preloads an engine. */
    @JvmStatic
    fun init(application: Application, appConfig: DRNInstanceConfig) {
        app = application
        config = appConfig
        appConfig.logger?.let { DRNLog.logger = it }
        DRNInstanceManager.prepareReactInstanceIfNeed()
    }

    @JvmStatic
    fun isApolloOpen(): Boolean = DRNTrace.getInstance().getApolloStatus(APOLLO_DRN_INIT, false)

    /** Logs when DRN is used before the app initialised it. */
    @JvmStatic
    fun ensureInitialized() {
        if (app == null) DRNLog.log("DRN is used before AppHolder.init")
    }
}
