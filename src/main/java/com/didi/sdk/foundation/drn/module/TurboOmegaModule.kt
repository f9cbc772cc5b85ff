package com.didi.sdk.foundation.drn.module

import com.didi.drn.codegen.kfdrnturbosspec.NativeTurboOmegaSpec
import com.didi.sdk.business.api.UserSession
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap

/** The app's analytics for JS: {eventId, attrs} is tracked; the id is the signed-in driver's. */
class TurboOmegaModule(reactContext: ReactApplicationContext) : NativeTurboOmegaSpec(reactContext) {
    override fun getOmegaIdSync(`object`: ReadableMap?): WritableMap =
        Arguments.createMap().apply { putString("omegaId", UserSession.getInstance().driverId) }

    override fun trackEventSync(`object`: ReadableMap): WritableMap {
        val eventId = if (`object`.hasKey("eventId")) `object`.getString("eventId") else null
        return Arguments.createMap().apply {
            if (eventId.isNullOrEmpty()) {
                putInt("code", -1)
            } else {
                OmegaSDK.trackEvent(eventId, if (`object`.hasKey("attrs")) `object`.getMap("attrs").toHashMap() else emptyMap<String, Any>())
                putInt("code", 0)
            }
        }
    }
}
