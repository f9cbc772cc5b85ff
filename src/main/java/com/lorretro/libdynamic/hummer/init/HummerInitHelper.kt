/*
 * Builds a Hummer setup from a KfDynamicConfig and hands it, together with the app context, to
 * Hummer. Hummer log messages are sorted by Android Log priority into DynamicLogger's delegate,
 * exceptions go to that delegate's error channel, and the namespace and HTTP delegate come from
 * config.hummerConfig. The delegate is read once when init runs and is kept by the callbacks, so
 * it must be set before init.
 */
package com.lorretro.libdynamic.hummer.init

import android.util.Log
import com.lorretro.libdynamic.KfDynamicConfig
import com.lorretro.libdynamic.log.DynamicLogger

object HummerInitHelper {
    const val NAME_SPACE = "kf-hummer-android"
    @JvmStatic
    fun init(config: KfDynamicConfig) {
        val logs : DynamicLogger.LogDelegate? = DynamicLogger.logDelegate
        // If config.hummerConfig is null, both the namespace and the HTTP delegate are passed as
        // null.
        val hummer = com.didi.hummer.fourwxhltgw_2.fourzmyuyx_2()
            .fourzmyuyx(config.hummerConfig?.nameSpace)
            .fourzmyuyx(object : com.didi.hummer.fourwfuufsgu.fourkzqzlraq_2.fourzmyuyx_2 {
                override fun log(level: Int, msg: String?) {
                    // Priorities other than INFO, WARN and ERROR, such as Log.DEBUG (3) or
                    // Log.VERBOSE (2), go to the debug channel under the tag HmJs.
                    when (level) {
                        Log.INFO -> {
                            logs?.logInfo("HummerInfo", msg)
                        }
                        Log.WARN -> {
                            logs?.logWarning("HummerWarn", msg)
                        }
                        Log.ERROR -> {
                            logs?.logError("HummerError", msg)
                        }
                        else -> {
                            logs?.logDebug("HmJs", msg)
                        }
                    }
                }
            })
            .fourzmyuyx(object : com.didi.hummer.core.exception.fourzmyuyx_2 {
                override fun onException(e: Exception?) {
                    logs?.logError("HmException", " " + e?.stackTrace)
                }
            })
            .fourzmyuyx(config.hummerConfig?.hummerHttpDelegate)
            .fourzmyuyx()
        // The result of the final no-argument call is passed here along with the application
        // context.
        com.didi.hummer.fourkzqzlraq_2.fourzmyuyx(config.context, hummer)
    }
}
