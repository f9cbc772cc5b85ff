package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ApiLogger

/** The push module's log. */
object PushLogger {
    @JvmStatic
    fun info(tag: String, msg: String) = ApiLogger.getInstance().info(tag, msg)

    @JvmStatic
    fun error(tag: String, msg: String) = ApiLogger.getInstance().error(tag, msg)

    @JvmStatic
    fun log(tag: String, msg: String) = ApiLogger.getInstance().log(tag, msg)
}
