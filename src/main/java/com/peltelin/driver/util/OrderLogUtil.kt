package com.peltelin.driver.util

import com.didi.sdk.business.api.ApiLogger

/** Logs what kind of order arrived. */
object OrderLogUtil {
    fun logOrderType(type: Int) = ApiLogger.getInstance().info("OrderLogUtil", "order type: $type")
}
