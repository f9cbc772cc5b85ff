package com.didi.drn.core

import android.content.Context
import com.didi.drn.datamodel.DRNInstanceInfo
import com.didi.drn.exception.DRNExceptionsManagerModule
import com.didi.sdk.foundation.drn.module.DRNTurboModules
import com.didi.drn.util.DRNLog
import com.facebook.react.ReactHost
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.devsupport.interfaces.DevSupportManager
import com.facebook.react.runtime.DRNReactHostDelegate

/** Creates and starts an engine host with the container's native modules. */
class DRNReactHostCreateHelper {
    fun createReactHost(context: Context, info: DRNInstanceInfo): ReactHost? {
        val reactContext = ReactApplicationContext(context)
        val modules: List<Any> = listOf(DRNExceptionsManagerModule(reactContext, object : DevSupportManager {})) +
            DRNTurboModules.create(reactContext)
        return DRNReactHostDelegate(context, modules).apply { start() }
    }

    fun onBundleLoaded(info: DRNInstanceInfo) {
        DRNLog.log("DRNReactHostCreateHelper", "base bundle ready for ${info.config.moduleName}")
    }
}
