package com.didi.sdk.foundation.storage.logging

import android.util.Log
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.foundation.storage.core.kvfactory.StorageFactory

object LogHelper {
    /**
     * debug级别的统一日志输出封装
     *
     * @param tag 日志tag
     * @param msg 日志输出内容
     * @param systemLog 是否是内部日志信息
     */
    fun logDebug(tag: String, msg: String, systemLog:Boolean) {
        // Non-system messages always go to ApiLogger as one string, "tag msg", whatever the build
        // type.
        if (!systemLog) {
            ApiLogger.getInstance().debug("$tag $msg")
        } else {
            // Internal messages reach logcat only when the storage config reports a debuggable
            // build; otherwise they are dropped.
            if (StorageFactory.config.isDebuggable()) {
                Log.d(tag, msg)
            }
        }
    }

    /**
     * error级别的统一日志输出封装
     * @param tag 日志tag
     * @param msg 日志输出内容
     * @param throwable 可抛出的异常
     * @param systemLog 是否是内部日志信息
     */
    fun logError(tag: String, msg: String, throwable: Throwable?, systemLog:Boolean) {
        // Non-system errors always go to ApiLogger with the throwable; internal errors are logged
        // only in debuggable builds.
        if (!systemLog) {
            ApiLogger.getInstance().error(tag, msg, throwable)
        } else {
            if (StorageFactory.config.isDebuggable()) {
                Log.e(tag, msg, throwable)
            }
        }
    }
}
