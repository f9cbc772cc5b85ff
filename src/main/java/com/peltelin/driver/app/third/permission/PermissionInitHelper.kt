package com.peltelin.driver.app.third.permission

import android.app.Application
import com.didi.sdk.business.api.ServiceConfig
import com.didi.sdk.business.api.ServiceManager
import com.didi.sdk.business.core.carstatus.api.CarStatusServices
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider

/**
 * @file PermissionInitHelper
 * @Description 权限服务初始化类
 */
object PermissionInitHelper {

    @JvmStatic
    fun init(app: Application) {
        ServiceManager.getInstance()
            .setConfig(ServiceConfig.Builder().setApp(app).setMode(2)
                .setCallback(object : ServiceConfig.InitCallback {
                    // The car status provider is installed only after ServiceManager signals it is
                    // ready, not during setConfig.
                    override fun onReady() {
                        CarStatusServices.getInstance()
                            .setProvider(OnlineStateBusinessServiceProvider.Factory.provide())
                    }
                })
                .build())
    }

}
