/*
 * Points the map SDK's file log at a directory under the app's files, then gives the API logger a
 * crash-report config. A config the crash report service already holds is used as is. Otherwise
 * one is built from the app's common params, the session's phone and uid, and an exception handler
 * that builds the crash message through CrashUtil.
 */
package com.peltelin.driver.app.third.log

import android.app.Application
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.AppConfigHolder
import com.didi.sdk.business.api.CrashReportConfig
import com.didi.sdk.business.api.CrashReportService
import com.didi.sdk.business.api.UserSession
import com.peltelin.driver.util.CrashUtil
import com.didi.common.map.filelog.MapLogger
import java.io.File

object LogInitHelper {

    @JvmStatic
    fun init(app: Application) {
        // The map SDK's INFO-and-above lines go to the day's file in this directory.
        MapLogger.setLogDirectory(File(app.filesDir, "maplog").apply { mkdirs() })
        // 这里有个Service 可以提前初始化CrashReportConfig
        val config: CrashReportConfig? = CrashReportService.getInstance().getConfig(app)
        if (config != null) {
            ApiLogger.getInstance().setCrashReporter(config)
            // Returning here stops the prebuilt config from being replaced by the one built below.
            return
        }
        ApiLogger.getInstance().setCrashReporter(CrashReportConfig.Builder().setApp(app)
            .setCommonParams(AppConfigHolder.getInstance().getCommonParams())
            .setUrl("https://catchdata.example/")
            .setPhone(UserSession.getInstance().driverPhoneNum ?: "")
            .setDeviceId(UserSession.getInstance().uid ?: "").setExceptionHandler {
                CrashUtil.createCrashMessage(app, it)
            }.build())
    }
}
