package com.didi.sdk.foundation.permission.model

import android.content.pm.PackageManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.map.lib.permission.MapPermissionDescUtil
import com.didi.sdk.business.api.PermissionServiceProvider.CheckCallback
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didi.sdk.foundation.permission.PermissionDialog
import com.didi.sdk.foundation.permission.PermissionManager
import com.didi.sdk.foundation.permission.SystemPermissionChecker
import java.lang.ref.WeakReference

/**
 * The base of the permission models. A request goes: already granted -> granted handling; asked
 * before, denied and the system will not ask again -> denied handling (the model's explanation,
 * whose "go open" gives the settings hint); otherwise the model's request description, then the
 * system request, whose result goes to the granted or denied handling.
 */
abstract class AbsPermission {

    /** Request codes whose description was shown: the next request for them asks the system. */
    private val descShown = HashSet<Int>()
    private var lastDialog: WeakReference<DialogFragment>? = null

    open fun requestPermission(activity: FragmentActivity, permission: Permission, callback: RequestCallback?): Int {
        if (SystemPermissionChecker.checkSelfPermission(activity, permission.string)) {
            descShown.remove(permission.requestCode)
            handlePermissionGranted(activity, callback, permission)
            return PackageManager.PERMISSION_GRANTED
        }
        when {
            descShown.remove(permission.requestCode) -> requestSystemPermission(activity, permission, callback)
            isNeverAskAgain(activity, permission) -> handlePermissionDenied(activity, callback, permission)
            else -> {
                descShown.add(permission.requestCode)
                performShowPermissionRequestDesc(activity, callback, permission)
            }
        }
        return PackageManager.PERMISSION_DENIED
    }

    open fun checkPermissionSync(activity: FragmentActivity, permission: Permission, needPreHandle: Boolean): Boolean {
        val granted = SystemPermissionChecker.checkSelfPermission(activity, permission.string)
        if (needPreHandle) {
            if (granted) handlePermissionGranted(activity, null, permission)
            else handlePermissionDenied(activity, null, permission)
        }
        return granted
    }

    open fun checkPermissionAsync(activity: FragmentActivity, permission: Permission, needPreHandle: Boolean, callback: CheckCallback?) {
        activity.runOnUiThread {
            checkPermissionSync(activity, permission, needPreHandle)
            callback?.onResult(permission)
        }
    }

    open fun handlePermissionGranted(activity: FragmentActivity, callback: RequestCallback?, permission: Permission) {
        handlePermissionGranted(activity, permission)
        callback?.onGranted(permission)
    }

    open fun handlePermissionGranted(activity: FragmentActivity, permission: Permission) {
    }

    open fun handlePermissionDenied(activity: FragmentActivity, callback: RequestCallback?, permission: Permission) {
        callback?.onDenied(permission)
    }

    /** Shows why the permission is asked, then asks the system. */
    open fun performShowPermissionRequestDesc(activity: FragmentActivity, callback: RequestCallback?, permission: Permission) {
        performShowPermissionRequestDesc(activity, permission)
        requestPermission(activity, permission, callback)
    }

    open fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: Permission) {
    }

    private fun isNeverAskAgain(activity: FragmentActivity, permission: Permission): Boolean =
        PermissionManager.isPermissionHasDenied(permission) &&
            permission.string.none { SystemPermissionChecker.shouldShowRequestPermissionRationale(activity, it) }

    /**
     * Asks the system. A permission checked on page start is also checked again when the page
     * starts after the app was in the background (the user may have opened it in the settings).
     */
    private fun requestSystemPermission(activity: FragmentActivity, permission: Permission, callback: RequestCallback?) {
        val handler = resultHandler(activity, callback)
        if (permission.checkOnPageStarted()) {
            SystemPermissionChecker.observeStateChangedOnPageStart(activity, permission, handler)
        }
        SystemPermissionChecker.request(activity, permission, handler)
    }

    private fun resultHandler(activity: FragmentActivity, callback: RequestCallback?) = object : RequestCallback {
        override fun onGranted(permission: Permission) {
            MapPermissionDescUtil.hidePermissionDesc()
            handlePermissionGranted(activity, callback, permission)
        }

        override fun onDenied(permission: Permission) {
            MapPermissionDescUtil.hidePermissionDesc()
            handlePermissionDenied(activity, callback, permission)
        }
    }

    /**
     * Shows the explanation dialog; null when the activity can no longer show one. [pageShowEvent]
     * is the dialog service's page-show event, which this plain dialog does not report.
     */
    protected fun showDialog(
        activity: FragmentActivity,
        title: String?,
        content: String?,
        negativeText: String?,
        negativeAction: Runnable? = null,
        positiveText: String? = null,
        positiveAction: Runnable? = null,
        pageShowEvent: Any? = null
    ): DialogFragment? {
        val fm = activity.supportFragmentManager
        if (activity.isFinishing || activity.isDestroyed || fm.isStateSaved) return null
        clearDialog(activity)
        val dialog = PermissionDialog.newInstance(title, content, negativeText, negativeAction, positiveText, positiveAction)
        dialog.showNow(fm, PermissionDialog.TAG)
        lastDialog = WeakReference(dialog)
        return dialog
    }

    /** Closes the dialog this model shows in the activity. */
    protected fun clearDialog(activity: FragmentActivity) {
        val dialog = lastDialog?.get() ?: return
        lastDialog = null
        if (dialog.activity === activity) dialog.dismissAllowingStateLoss()
    }

    /** The banner on top of the page that tells why the permission is asked, while the system asks. */
    protected fun showRequestDesc(activity: FragmentActivity, title: String, content: String) {
        MapPermissionDescUtil.hidePermissionDesc()
        MapPermissionDescUtil.showPermissionDesc(activity, title, content)
    }

    protected fun showPermissionDesc(activity: FragmentActivity, title: String, content: String) =
        showRequestDesc(activity, title, content)

    protected fun showPermissionRequestDesc(activity: FragmentActivity, title: String, content: String) =
        showRequestDesc(activity, title, content)

    /** The same banner as a short tip, gone after a few seconds. */
    protected fun showPermissionTip(activity: FragmentActivity, title: String, content: String) {
        showRequestDesc(activity, title, content)
        activity.window.decorView.postDelayed({ MapPermissionDescUtil.hidePermissionDesc() }, TIP_DURATION_MS)
    }

    /**
     * The user chose to open the permission: the settings hint, and a check of the state when the
     * page starts again (back from the settings), whose result goes to the granted or denied
     * handling.
     */
    protected fun openPermissionSettings(activity: FragmentActivity, permission: Permission, callback: RequestCallback?) {
        SystemPermissionChecker.observeStateChangedOnPageStart(activity, permission, resultHandler(activity, callback))
        PermissionManager.gotoAppSettingPage(activity, permission.desc)
    }

    protected fun openPermission(activity: FragmentActivity, permission: Permission, callback: RequestCallback?) =
        openPermissionSettings(activity, permission, callback)

    protected fun goToSettingsPage(activity: FragmentActivity, permission: Permission, callback: RequestCallback?) =
        openPermissionSettings(activity, permission, callback)

    private companion object {
        const val TIP_DURATION_MS = 3000L
    }
}
