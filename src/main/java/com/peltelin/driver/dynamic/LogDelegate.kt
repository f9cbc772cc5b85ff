package com.peltelin.driver.dynamic

import com.didi.sdk.business.api.ApiLogger
import com.lorretro.libdynamic.log.DynamicLogger

/** Dynamic SDK logs go to the app log. */
class LogDelegate : DynamicLogger.LogDelegate {
    override fun logInfo(tag: String?, msg: String?, tr: Throwable?) = ApiLogger.getInstance().info(tag, msg, tr)
    override fun logDebug(tag: String?, msg: String?, tr: Throwable?) = ApiLogger.getInstance().debug("$tag: $msg", tr)
    override fun logWarning(tag: String?, msg: String?, tr: Throwable?) = ApiLogger.getInstance().info(tag, "warn: $msg", tr)
    override fun logError(tag: String?, msg: String?, tr: Throwable?) = ApiLogger.getInstance().error(tag, msg)
}
