package com.didi.sdk.foundation.drn.module

import com.didi.drn.codegen.kfdrnturbosspec.NativeTurboOrderRecoverSpec
import com.didi.sdk.business.api.serving.ServingManager
import com.didi.sdk.business.core.broadorder.api.BroadOrderManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap

/** Tells JS the order the driver is in: serving (with its id) or striving for a broadcast order. */
class TurboOrderRecoverModule(reactContext: ReactApplicationContext) : NativeTurboOrderRecoverSpec(reactContext) {
    override fun orderRecoverSync(`object`: ReadableMap): WritableMap {
        val serving = ServingManager.getInstance()
        val broadOrder = BroadOrderManager.getInstance()
        return Arguments.createMap().apply {
            putBoolean("isServing", serving.isServing)
            putString("orderId", serving.servingState.service?.orderId)
            putBoolean("isStriving", broadOrder.isStriving)
            putString("strivingOrderId", broadOrder.striveManager.currentOrder?.orderId)
        }
    }
}
