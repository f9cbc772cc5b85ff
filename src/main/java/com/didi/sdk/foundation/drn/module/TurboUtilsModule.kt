package com.didi.sdk.foundation.drn.module

import android.os.Build
import com.didi.drn.codegen.kfdrnturbosspec.NativeTurboUtilsSpec
import com.didi.sdk.business.api.AppInfoService
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableMap

/** Device and app facts for JS, and the screen edges JS lays pages out from. */
class TurboUtilsModule(private val reactContext: ReactApplicationContext) : NativeTurboUtilsSpec(reactContext) {
    override fun getSystemInfo(): WritableMap = Arguments.createMap().apply {
        putString("platform", "android")
        putString("osVersion", Build.VERSION.RELEASE)
        putString("model", Build.MODEL)
        putString("appVersion", AppInfoService.getInstance().appVersion)
        putDouble("density", reactContext.resources.displayMetrics.density.toDouble())
    }

    /** The top-left corner of the screen, in pixels. */
    override fun getStartPosition(): WritableMap = position(0, 0)

    /** The bottom-right corner of the screen, in pixels. */
    override fun getEndPosition(): WritableMap = reactContext.resources.displayMetrics.let { position(it.widthPixels, it.heightPixels) }

    private fun position(x: Int, y: Int) = Arguments.createMap().apply {
        putInt("x", x)
        putInt("y", y)
    }
}
