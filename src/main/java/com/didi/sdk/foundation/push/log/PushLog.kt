package com.didi.sdk.foundation.push.log

import com.didi.sdk.business.api.ApiLogger

/** The push dispatchers' warnings. */
object PushLog {
    @JvmStatic
    fun warn(tag: String, msg: String) = ApiLogger.getInstance().warning("$tag $msg", null)
}
