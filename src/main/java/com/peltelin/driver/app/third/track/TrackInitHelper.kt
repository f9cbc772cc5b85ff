/*
 * Initializes the Tracker, preferring a config from TrackConfigProvider and otherwise building one
 * from the environment's hosts and the app config. After either path, it sets a global source_type
 * attribute on the same Tracker instance.
 */
package com.peltelin.driver.app.third.track

import android.app.Application

import com.didi.sdk.business.api.TrackConfig
import com.didi.sdk.business.api.Tracker
import com.didi.sdk.business.api.AppConfigHolder
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.TrackConfigProvider

object TrackInitHelper {

    private const val OMEGA_VIRTUAL_PACKAGE_NAME = "com.example.driver.fictitious"

    @JvmStatic
    fun init(app: Application) {
        val ds = TrackConfigProvider.getInstance().getConfig(app)
        // When the provider returns a config, it is used as is, and none of the fallback builder
        // values below are read.
        if (ds != null) {
            Tracker.getInstance().init(ds)
        } else {
            // No ready-made config: build one from the environment hosts
            Tracker.getInstance().init(
                TrackConfig.Builder().setApplication(app)
                    .setMasHost(RequestEnvService.getInstance().masHost)
                    .setOmegaHost(RequestEnvService.getInstance().omegaHost)
                    .setAppInfo(object : TrackConfig.AppInfo {
                        override fun getCompanyId(): String = AppConfigHolder.getInstance().companyId
                        override fun getPackageName(): String = AppConfigHolder.getInstance().packageName
                        // Extra info is always empty in the fallback config.
                        override fun getExtraInfo(): String = ""
                        // The fixed constant is reported here, not the real package name from
                        // AppConfigHolder.
                        override fun getVirtualPackageName(): String = OMEGA_VIRTUAL_PACKAGE_NAME
                    })
                    .build()
            )
        }
        // This runs after either branch, so the attribute is set whichever config was used, and
        // only after the tracker has been initialized.
        Tracker.getInstance().putGlobalAttr("source_type", 2)
    }
}
