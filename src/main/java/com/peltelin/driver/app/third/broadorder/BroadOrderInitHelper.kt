package com.peltelin.driver.app.third.broadorder

import android.app.Application
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessConfig
import com.didi.sdk.business.core.broadorder.api.BroadOrderManager

object BroadOrderInitHelper {

    private const val TAG = "BroadOrderInitHelper"

    @JvmStatic
    fun init(app: Application) {
        // The config captures the Application instance, so this must be called with the app object
        // before BroadOrderManager is used.
        BroadOrderManager.getInstance()
            .setConfig(BroadOrderBusinessConfig.Builder().app(app).build())
    }

}
