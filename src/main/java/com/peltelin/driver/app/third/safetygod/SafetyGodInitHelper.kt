/*
 * Starts the safety component through SafetyGodManager, giving it the device location on demand,
 * the security host and a style chosen by environment. It then installs a listener that routes any
 * URL the component asks to open through the app router.
 */
package com.peltelin.driver.app.third.safetygod

import android.content.Context
import com.didi.safety.god.ParamsProvider
import com.didi.safety.god.SafetyGodListener
import com.didi.safety.god.manager.SafetyGodManager
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.AppRouter
import com.didi.sdk.business.api.LocationService
import com.peltelin.driver.app.AppEnv
import org.json.JSONObject
import kotlin.jvm.JvmStatic

/**
 * 安全组件初始化。
 */
object SafetyGodInitHelper {
    private const val TAG = "SafetyGodInitHelper"
    private const val URL = "https://security.driver-app.example"


    @JvmStatic
    fun init(context: Context) {
        // Style is 1 in the test environment and 4 otherwise, and the chosen value is logged
        // before init.
        val style = if (AppEnv.isTestEnv()) 1 else 4
        ApiLogger.getInstance().info(TAG, "style is:$style")
        SafetyGodManager.init(context, object : ParamsProvider {
            // Latitude and longitude are read from LocationService on every call rather than
            // captured once, so each request gets the service's latest values.
            override fun getLatitude(): Double {
                return LocationService.getInstance().getLatitude()
            }

            override fun getLongitude(): Double {
                return LocationService.getInstance().getLongitude()
            }
            // No extra parameters are supplied to the component.
            override fun getExtra(): String {
                return ""
            }

        }, URL, style)
        SafetyGodManager.setListener(object : SafetyGodListener {
            override fun openUrl(url: String) {
                // Uses the context passed to init, which the listener keeps for as long as it
                // stays set.
                AppRouter.getInstance().open(context, url)
            }

            // Results from the component are ignored.
            override fun onResult(jsonObject: JSONObject) {}
        })
    }
}
