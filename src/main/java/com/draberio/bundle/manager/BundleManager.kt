package com.draberio.bundle.manager

import android.content.Context
import com.didi.sdk.business.api.AppConfigHolder

/** The bundle manager as its parts reach it: the context and params DRNBundleManager.init was given. */
class BundleManager private constructor() {
    val context: Context get() = DRNBundleManager.context

    companion object {
        @JvmStatic
        val instance = BundleManager()
    }

    /** Fields every bundle query carries. */
    object CommonParamsProvider {
        class CommonParams(
            val appId: String, val appVersion: String, val sdkVersion: String,
            val deviceId: String, val clientId: String, val channel: String,
        )

        val commonParams: CommonParams
            get() {
                val p = DRNBundleManager.commonParams
                val holder = AppConfigHolder.getInstance()
                val ctx = DRNBundleManager.context
                return CommonParams(
                    appId = holder.appId ?: "",
                    appVersion = p.getAppVersion(),
                    sdkVersion = p.getInterfaceVersion(),
                    deviceId = android.provider.Settings.Secure.getString(ctx.contentResolver, android.provider.Settings.Secure.ANDROID_ID) ?: "",
                    clientId = p.getAccessKeyId().toString(),
                    channel = holder.appMarketChannel ?: "",
                )
            }
    }
}
