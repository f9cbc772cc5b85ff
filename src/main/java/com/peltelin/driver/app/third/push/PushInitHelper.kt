package com.peltelin.driver.app.third.push

import android.app.Application
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.push.PushConfig
import com.didi.sdk.business.api.push.PushManager
import com.didi.sdk.business.core.msg.msghandle.RegisterPushControlApollo
import com.peltelin.driver.R

/** Starts the push channel with the app's notification titles; the register-push switch is read at start. */
object PushInitHelper {
    @JvmStatic
    fun init(app: Application) {
        RegisterPushControlApollo.getRegisterPushParam()
        val config = PushConfig.Builder()
            .app(app)
            .pushHost(RequestEnvService.getInstance().getHost("push"))
            .callback(object : PushConfig.Callback {
                override fun getNotificationConfigProvider() = object : PushConfig.NotificationConfigProvider {
                    override fun getPushConnectingTitle() = app.getString(R.string.push_title_connecting)
                    override fun getPushConnectedTitle() = app.getString(R.string.push_title_connected)
                    override fun getPushDisconnectedTitle() = app.getString(R.string.push_title_disconnected)
                }

                override fun getExtraPushUploadParams(): Map<String, Any?>? = null
            })
            .build()
        PushManager.getInstance().init(config)
    }
}
