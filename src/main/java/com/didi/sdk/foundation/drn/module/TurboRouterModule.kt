package com.didi.sdk.foundation.drn.module

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.didi.drn.codegen.kfdrnturbosspec.NativeTurboRouterSpec
import com.didi.sdk.business.api.ActivityHelper
import com.didi.sdk.foundation.drn.DriverDRNManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap

/** Page navigation for JS: push opens a DRN link {url}, pop closes the top screen, and the app's settings page. */
class TurboRouterModule(private val reactContext: ReactApplicationContext) : NativeTurboRouterSpec(reactContext) {
    override fun push(options: ReadableMap, callback: Promise) {
        val url = if (options.hasKey("url")) options.getString("url") else null
        val context = ActivityHelper.getInstance().topActivity ?: reactContext
        answer(callback, DriverDRNManager.routeToDRNPageWithURL(context, url))
    }

    override fun pop(options: ReadableMap, callback: Promise) {
        val activity = ActivityHelper.getInstance().topActivity
        activity?.finish()
        answer(callback, activity != null)
    }

    override fun openSystemSettingPage(callback: Promise) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + reactContext.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        reactContext.startActivity(intent)
        answer(callback, true)
    }

    private fun answer(promise: Promise, done: Boolean) =
        promise.resolve(Arguments.createMap().apply { putInt("code", if (done) 0 else -1) })
}
