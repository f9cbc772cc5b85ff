package com.peltelin.driver.app.third.pay

import android.app.Application

import com.didi.sdk.business.api.AppConfigHolder
import com.didi.sdk.business.api.PayManager
import com.didi.sdk.business.api.PayConfig
import com.didi.sdk.business.api.RequestEnvService
import com.peltelin.driver.app.AppSession

object PayInitHelper {

    @JvmStatic
    fun init(app: Application) {
        PayManager.getInstance().init(object : PayConfig.ParamProvider {
            // Read on each call, so a token set after init is still picked up.
            override fun getToken(): String = AppSession.getToken()
            override fun getSourceId(): String =
                String.format("101-%s-001", AppConfigHolder.getInstance().productId)
            override fun getPayHost(): String = RequestEnvService.getInstance().payHost
            override fun getPlatformType(): Int = 2
        })
    }
}
