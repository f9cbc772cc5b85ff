/*
 * Gives Prism the app's package name and the environment's Omega host, and only then calls its
 * init.
 */
package com.peltelin.driver.app.third.fourainlicnto

import android.app.Application
import com.didi.sdk.business.api.RequestEnvService
import com.xiaojuchefu.prism.tool.Prism
import kotlin.jvm.JvmStatic

object PrismInitHelper {

    @JvmStatic
    fun init(app: Application) {
        Prism.setPackageName(app.packageName)
        Prism.setOmegaHost(RequestEnvService.getInstance().getOmegaHost())
        Prism.init(app)
    }
}
