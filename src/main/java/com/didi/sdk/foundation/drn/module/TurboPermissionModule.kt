package com.didi.sdk.foundation.drn.module

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.didi.drn.codegen.kfdrnturbosspec.NativeTurboPermissionSpec
import com.didi.sdk.business.api.ActivityHelper
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap

/** Permission states for JS ({permission} is an Android permission name); a request asks on the top screen. */
class TurboPermissionModule(private val reactContext: ReactApplicationContext) : NativeTurboPermissionSpec(reactContext) {
    override fun getNotificationAuthStatusAsync(promise: Promise) = promise.resolve(
        Arguments.createMap().apply { putBoolean("granted", NotificationManagerCompat.from(reactContext).areNotificationsEnabled()) }
    )

    override fun getAuthStatusSync(args: ReadableMap): WritableMap = status(permission(args))

    override fun requestAuth(scene: ReadableMap, promise: Promise) {
        val permission = permission(scene)
        val answer = status(permission)
        val activity = ActivityHelper.getInstance().topActivity
        if (permission != null && !answer.getBoolean("granted") && activity != null) {
            ActivityCompat.requestPermissions(activity, arrayOf(permission), REQUEST_CODE)
            answer.putBoolean("requested", true)
        }
        promise.resolve(answer)
    }

    private fun permission(args: ReadableMap) = if (args.hasKey("permission")) args.getString("permission") else null

    private fun status(permission: String?): WritableMap = Arguments.createMap().apply {
        putBoolean("granted", permission != null &&
            ContextCompat.checkSelfPermission(reactContext, permission) == PackageManager.PERMISSION_GRANTED)
    }

    private companion object {
        const val REQUEST_CODE = 7301
    }
}
