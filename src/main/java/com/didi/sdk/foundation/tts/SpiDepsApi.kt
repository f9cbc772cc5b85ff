/*
 * A static facade that Java can call, sending logging, app-context lookup and login-state listener
 * registration to the business service singletons.
 */
package com.didi.sdk.foundation.tts

import android.content.Context
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.DriverInfoService as LoginStateManager

class SpiDepsApi {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun logWarning(msg: String?, throwable: Throwable? = null) {
            ApiLogger.getInstance().warn(msg)
        }

        /**
         * Java callers also get a message-only overload, where throwable defaults to null before
         * it is passed to the logger.
         */
        @JvmStatic
        @JvmOverloads
        fun logDebug(msg: String?, throwable: Throwable? = null) {
            ApiLogger.getInstance().debug(msg, throwable)
        }

        @JvmStatic
        fun getAppContext(): Context {
            return ContextProviderService.getInstance().appContext
        }

        /**
         * Registration goes through DriverInfoService, which is imported here under the alias
         * LoginStateManager.
         */
        @JvmStatic
        fun addLoginStateChangedListener(listener: DriverInfoServiceProvider.LoginStateChangedListener) {
            LoginStateManager.getInstance().addLoginStateChangedListener(listener)
        }
    }
}
