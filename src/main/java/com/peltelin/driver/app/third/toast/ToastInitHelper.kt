/*
 * Initializes ToastService with the application and toast style 2, built through
 * ToastConfig.Builder with no other options set.
 */
package com.peltelin.driver.app.third.toast

import android.app.Application
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.api.toast.ToastConfig
import kotlin.jvm.JvmStatic

/**
 * Toast 初始化。
 */
object ToastInitHelper {
    private const val TAG = "ToastInitHelper"

    @JvmStatic
    fun init(app: Application) {
        val config = ToastConfig.Builder()
            .setApp(app)
            .setToastStyle(2)
            .build()
        ToastService.getInstance().init(config)
    }
}
