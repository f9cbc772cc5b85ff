package com.didi.sdk.foundation.drn.module

import com.didi.drn.codegen.kfdrnturbosspec.NativeTurboOneLogSpec
import com.didi.sdk.business.api.ApiLogger
import com.facebook.react.bridge.ReactApplicationContext

/** JS log lines in the app's log. */
class TurboOneLogModule(reactContext: ReactApplicationContext) : NativeTurboOneLogSpec(reactContext) {
    override fun logInfo(text: String) = ApiLogger.getInstance().log("DRN-JS", text)
}
