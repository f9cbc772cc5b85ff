/*
 * Routes permission requests and checks to a handler chosen by the permission's checker class,
 * running it against the current FragmentActivity taken from the context provider. When no such
 * activity exists, each entry point throws if the app reports itself initialized, and otherwise
 * treats the permission as granted. Denied permissions are remembered as boolean flags in a
 * key-value store, keyed by the permission's strings joined together. A settings hint is shown as
 * a toast.
 */
package com.didi.sdk.foundation.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.KVStorageServiceHolder
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.foundation.permission.model.AbsPermission
import com.didi.sdk.foundation.permission.model.CalendarPermission
import com.didi.sdk.foundation.permission.model.CameraPermission
import com.didi.sdk.foundation.permission.model.H5Permission
import com.didi.sdk.foundation.permission.model.LocationPermission
import com.didi.sdk.foundation.permission.model.SdCardPermission
import com.didi.sdk.tools.utils.ImmersiveActivityChecker

object PermissionManager {

    /**
     * Shared store for the denied flags, written by storePermissionDeniedFlag and read by
     * isPermissionHasDenied.
     */
    val storage = KVStorageServiceHolder.getInstance().getStorage("kfpermis")

    /**
     * Only these five checker classes have handlers; any other checkerClz makes all three entry
     * points below throw NullPointerException.
     */
    private val requestHandler: HashMap<Class<out AbsPermission>, AbsPermission> = hashMapOf(
        LocationPermission::class.java to LocationPermission.get(),
        CameraPermission::class.java to CameraPermission.get(),
        SdCardPermission::class.java to SdCardPermission.get(),
        H5Permission::class.java to H5Permission.get(),
        CalendarPermission::class.java to CalendarPermission.get()
    )

    const val REQUEST_CODE_AUDIO_RECORD = 1
    const val REQUEST_CODE_BACKGROUND_LOCATION = 2
    const val REQUEST_CODE_CALENDAR = 3
    const val REQUEST_CODE_CAMERA = 4
    const val REQUEST_CODE_FINE_LOCATION = 5
    const val REQUEST_CODE_PHONE_STATE = 6
    const val REQUEST_CODE_SD_CARD = 7

    @JvmStatic
    @JvmOverloads
    fun requestPermission(
        permission: PermissionServiceProvider.Permission,
        callback: PermissionServiceProvider.RequestCallback? = null
    ): Int {
        // Reads activity here, while both check methods read fragmentActivity and cast it; either
        // way only a FragmentActivity reaches the handler.
        val activity = ContextProviderService.getInstance().activity
        return if (activity is FragmentActivity) {
            val handler = requestHandler[permission.checkerClz] ?:
            throw NullPointerException("No permission request handler was found.")
            handler.requestPermission(activity, permission, callback)
        } else {
            // Before initialization a missing activity is not an error, and the request reports
            // PERMISSION_GRANTED without asking the user.
            if (AppInfoService.getInstance().isInitialized)
                throw IllegalStateException("No Activity context was found.")
            PackageManager.PERMISSION_GRANTED
        }
    }

    @JvmStatic
    @JvmOverloads
    fun checkPermissionAsync(
        permission: PermissionServiceProvider.Permission,
        needPreHandle: Boolean = false,
        callback: PermissionServiceProvider.CheckCallback? = null
    ) {
        val activity = ContextProviderService.getInstance().fragmentActivity as? FragmentActivity
        if (activity != null) {
            val handler = requestHandler[permission.checkerClz] ?:
            throw NullPointerException("No permission checker was found.")
            handler.checkPermissionAsync(activity, permission, needPreHandle, callback)
        } else {
            if (AppInfoService.getInstance().isInitialized)
                throw IllegalStateException("No Activity context was found.")
            // Without an activity the callback receives the same permission object, with no check
            // made.
            callback?.onResult(permission)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun checkPermissionSync(
        permission: PermissionServiceProvider.Permission,
        needPreHandle: Boolean = false
    ): Boolean {
        val activity = ContextProviderService.getInstance().fragmentActivity as? FragmentActivity
        return if (activity != null) {
            val handler = requestHandler[permission.checkerClz] ?:
            throw NullPointerException("No permission checker was found.")
            handler.checkPermissionSync(activity, permission, needPreHandle)
        } else {
            if (AppInfoService.getInstance().isInitialized)
                throw IllegalStateException("No Activity context was found.")
            // Mirrors the request path: before initialization, with no activity, the permission
            // counts as held.
            true
        }
    }

    fun storePermissionDeniedFlag(permission: PermissionServiceProvider.Permission) {
        // The joined permission strings serve as the storage key
        val key = permission.string.reduce { acc, s -> acc + s }
        // Only true is ever written, and nothing in this object removes the key, so the flag stays
        // set once stored.
        storage.putBoolean(key, true)
    }

    @JvmStatic
    fun isPermissionHasDenied(permission: PermissionServiceProvider.Permission): Boolean {
        // Must build the key exactly as storePermissionDeniedFlag does, e.g. strings "a" and "b"
        // both give "ab", or the stored flag is not found; reduce throws on an empty string list.
        val key = permission.string.reduce { acc, s -> acc + s }
        return storage.getBoolean(key)
    }

    @JvmStatic
    fun gotoAppSettingPage(context: Context, permissionDesc: String) {
        // The toast is passed as a Runnable, so whether and when it shows depends on
        // checkImmersive; permissionDesc fills the resource's format argument.
        ImmersiveActivityChecker.checkImmersive(context, Runnable {
            ToastService.getInstance().showToast(context.getString(R.string.pls_go_settings_by_yourself, permissionDesc))
        })
    }

}
