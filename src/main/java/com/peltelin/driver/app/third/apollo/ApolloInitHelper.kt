/*
 * Sets up the Apollo config client for the gulf_driver namespace and asks it to refresh whenever
 * the login state changes. init first registers this object as a login-state listener, then
 * initializes ApolloManager with a params provider that supplies device, driver and app details.
 * onLoginStateChanged then calls refresh on each login or logout, so the driver-specific values
 * can be sent again.
 */
package com.peltelin.driver.app.third.apollo

import android.app.Application
import com.didi.sdk.business.api.ApolloConfig
import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DeviceInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider

object ApolloInitHelper : DriverInfoServiceProvider.LoginStateChangedListener {
    private const val NAMESPACE = "gulf_driver"
    private const val BASE_URL = "https://as.config-host.example/"

    @JvmStatic
    fun init(app: Application) {
        DriverInfoService.getInstance().addLoginStateChangedListener(this)
        ApolloManager.getInstance()
            .init(
                ApolloConfig.Builder()
                    .setContext(app)
                    .setBaseUrl(BASE_URL)
                    .setNamespace(NAMESPACE)
                    .setParamsProvider { // 附加的司机与应用信息参数
                        mapOf(
                            "model" to DeviceInfoService.getInstance().getModel(),
                            "car_level" to DriverInfoService.getInstance()
                                .getCarLevel().orEmpty(),
                            "registered_city" to DriverInfoService.getInstance().getRegisteredCity().orEmpty(),
                            "app_id" to AppInfoService.getInstance().getAppId(),
                            "company_id" to AppInfoService.getInstance().getCompanyId(),
                            "package_name" to AppInfoService.getInstance().getPackageName(),
                            "pid" to DriverInfoService.getInstance().getPid(),
                        )
                    }
                    .build()
            )
    }

    /**
     * The isLogin value is ignored, so login and logout both lead to the same refresh call.
     */
    override fun onLoginStateChanged(isLogin: Boolean) {
        ApolloManager.getInstance().refresh()
    }
}
