/*
 * Gives the service manager the app, mode 2 and a ready callback. Only in onReady does it install
 * the online-state provider on CarStatusServices and then register the start-off listener. Both
 * steps wait for that callback, so nothing in this file touches CarStatusServices before the
 * service manager reports ready. The listener's check runs asynchronously, so going online is not
 * held up by it.
 */
package com.peltelin.driver.app.third.permission

import android.app.Application
import com.didi.sdk.business.api.ActivityHelper
import com.didi.sdk.business.api.ServiceConfig
import com.didi.sdk.business.api.ServiceManager
import com.didi.sdk.business.core.carstatus.api.CarStatusServices
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.foundation.permission.PermissionManager
import com.didi.sdk.foundation.permission.model.LocationPermission

/**
 * @file PermissionInitHelper
 * @Description 权限服务初始化类
 */
object PermissionInitHelper {

    /** Going online asks the start-off location scene on the page showing. */
    private val startOffListener = OnlineStateBusinessServiceProvider.StartOffListener { _, _ ->
        if (ActivityHelper.getInstance().currentActivity != null) {
            // With no current activity the permission check is skipped.
            PermissionManager.checkPermissionAsync(LocationPermission.get().onStartOff, true)
        }
    }

    @JvmStatic
    fun init(app: Application) {
        ServiceManager.getInstance()
            .setConfig(ServiceConfig.Builder().setApp(app).setMode(2)
                .setCallback(object : ServiceConfig.InitCallback {
                    override fun onReady() {
                        CarStatusServices.getInstance()
                            .setProvider(OnlineStateBusinessServiceProvider.Factory.provide())
                        CarStatusServices.getInstance().registerOnlineStateListener(startOffListener)
                    }
                })
                .build())
    }

}
