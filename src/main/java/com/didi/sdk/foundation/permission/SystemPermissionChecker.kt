/*
 * Checks Android permissions and requests them through a fragment with no view that is attached to
 * the calling activity. The companion's check methods take a null context as the app context from
 * ContextProviderService. On API 23+ they ask the platform directly when the app targets 23 or
 * higher, and otherwise read the app-ops mode by reflection; below API 23 every permission counts
 * as held. request and observeStateChangedOnPageStart both go through findOrAttachFragment. That
 * fragment keeps permissions and callbacks in SparseArrays keyed by request code, answers them
 * from onRequestPermissionsResult, and rechecks queued observations in onStart after a
 * foreground-state change.
 */
package com.didi.sdk.foundation.permission

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.AppStateService
import com.didi.sdk.business.api.AppStateServiceProvider.ForegroundStateChangeListener
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didi.sdk.tools.utils.ImmersiveActivityChecker
import com.peltelin.driver.util.ServiceUtils

/**
 * 权限检查工具类。
 */
class SystemPermissionChecker {

    /**
     * 工具检查类方法，检测是否有指定权限
     */
    companion object {
        /**
         * Returns false at the first permission that fails the single check and true only when all
         * pass, so an empty array yields true; JvmOverloads lets Java callers leave out the
         * context.
         */
        @JvmOverloads
        @JvmStatic
        fun checkSelfPermission(context: Context? = null, permissions: Array<String>): Boolean {
            for (permission in permissions) {
                if (!checkSelfPermission(context, permission)) {
                    return false
                }
            }
            return true
        }

        @JvmOverloads
        @JvmStatic
        fun checkSelfPermission(context: Context? = null, permission: String): Boolean {
            var context = context
            if (context == null) {
                context = ContextProviderService.getInstance().appContext
            }
            // A permission counts as held only when its result is PERMISSION_GRANTED; when the app
            // targets below 23, the answer comes from the app-ops check instead.
            if (Build.VERSION.SDK_INT >= 23) {
                // The non-null assertion throws if both the given context and the provider's app
                // context are null.
                return if (ImmersiveActivityChecker.targetSdkVersion(context!!) >= 23) {
                    context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
                } else {
                    checkSelfRuntimePermission(context, permission)
                }
            }
            return true
        }

        /**
         * Only permissions that convertPermissionToOpsFieldName maps are checked, and any other
         * permission passes; the result is true only for MODE_ALLOWED, so a mode such as
         * MODE_IGNORED reports false.
         */
        @JvmOverloads
        @JvmStatic
        private fun checkSelfRuntimePermission(context: Context? = null, permission: String): Boolean {
            var context = context
            val opsFieldName = convertPermissionToOpsFieldName(permission)
            if (opsFieldName != null) {
                if (context == null) {
                    context = ContextProviderService.getInstance().appContext
                }
                // If the system service cannot be obtained as an AppOpsManager, the permission is
                // reported as held.
                val aom = ServiceUtils.getSystemService(context, Context.APP_OPS_SERVICE) as? AppOpsManager?
                return if (aom == null) {
                    true
                } else {
                    checkRuntimePermissionV19(
                        aom,
                        opsFieldName,
                        AppInfoService.getInstance().packageName
                    ) == AppOpsManager.MODE_ALLOWED
                }
            }
            return true
        }

        fun shouldShowRequestPermissionRationale(activity: Activity, permission: String): Boolean {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        }

        @Throws(Exception::class)
        fun request(
            activity: FragmentActivity,
            permission: Permission,
            requestCallback: RequestCallback?
        ) {
            // Routing through the activity's shared CheckFragment makes the result arrive in its
            // onRequestPermissionsResult, which looks up the callback by the permission's request
            // code.
            CheckFragment.findOrAttachFragment(activity).requestPermission(permission, requestCallback)

        }

        fun observeStateChangedOnPageStart(
            activity: FragmentActivity,
            permission: Permission,
            requestCallback: RequestCallback?
        ) {

            // This only queues the permission; the callback fires at the fragment's next onStart
            // that follows a foreground-state change.
            CheckFragment.findOrAttachFragment(activity).observeStateChangedOnPageStart(permission, requestCallback)

        }

        /**
         * Maps five manifest permissions to AppOpsManager constant names that are read by
         * reflection; any other permission yields null.
         */
        private fun convertPermissionToOpsFieldName(permission: String): String? {
            var opsName: String? = null
            when (permission) {
                Manifest.permission.ACCESS_FINE_LOCATION -> opsName = "OP_FINE_LOCATION"
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> opsName = "OP_WRITE_EXTERNAL_STORAGE"
                Manifest.permission.READ_PHONE_STATE -> opsName = "OP_READ_PHONE_STATE"
                Manifest.permission.RECORD_AUDIO -> opsName = "OP_RECORD_AUDIO"
                Manifest.permission.CAMERA -> opsName = "OP_CAMERA"
            }
            return opsName
        }

        /**
         * Reads the named int constant from AppOpsManager and passes it to checkOp with the
         * calling uid and package name; any reflection or invocation failure is logged and the
         * default MODE_ALLOWED is returned.
         */
        private fun checkRuntimePermissionV19(
            aom: AppOpsManager,
            opsFieldName: String,
            packageName: String
        ): Int {
            var result = AppOpsManager.MODE_ALLOWED
            try {
                val opsField = AppOpsManager::class.java.getDeclaredField(opsFieldName)
                // The field is not public, so reading it needs accessibility turned on.
                opsField.isAccessible = true
                val opsVal = opsField[aom] as Int
                val checkOps = AppOpsManager::class.java.getDeclaredMethod(
                    "checkOp", Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java
                )
                checkOps.isAccessible = true
                result = checkOps.invoke(aom, opsVal, Binder.getCallingUid(), packageName) as Int
            } catch (e: Exception) {
                ApiLogger.getInstance()
                    .e("SystemPermissionChecker -> Failed to checkOpsPermission for targetApi 19. ", e.message)
            }
            return result
        }
    }

    /**
     * 用于检查授权结果的 Fragment
     */
    class CheckFragment : Fragment(), ForegroundStateChangeListener {
        /**
         * Set by onForegroundStateChanged and cleared by onStart; onStart does nothing until it is
         * set.
         */
        private var foregroundStateChangedFlag = false
        /**
         * Requests in flight, keyed by request code; filled by cachePermission and removed once a
         * non-empty result arrives.
         */
        private val permissions = SparseArray<Permission>()
        private val callbacks = SparseArray<RequestCallback?>()
        /**
         * Observations waiting for the next qualifying onStart; a granted request with the same
         * code also removes its entry.
         */
        private val permissionsToCheckOnStart = SparseArray<Permission>()
        private val callbacksToCheckOnStart = SparseArray<RequestCallback?>()
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Paired with the unregister in onDestroy, so the listener is held only while the
            // fragment exists.
            AppStateService.getInstance().registerForegroundStateChangeListener(this)
        }

        override fun onForegroundStateChanged(state: Int) {
            // Only state value 2 sets the flag, and other values never clear it, so a pending flag
            // survives later callbacks.
            if (state == 2) {
                foregroundStateChangedFlag = true
            }
        }

        /**
         * 6.0 以下通过打开相机来检查相机权限
         */
        fun requestPermission(permission: Permission, requestCallback: RequestCallback?) {
            // The camera probe is used only for a request naming CAMERA alone; a request with
            // CAMERA among other permissions goes to requestPermissions even below API 23.
            if (permission.string.size == 1 && permission.string.contains(Manifest.permission.CAMERA)) {
                if (Build.VERSION.SDK_INT < 23) {
                    checkPermissionByCamera(permission, requestCallback)
                } else {
                    performRequestPermission(permission, requestCallback)
                }
            } else {
                performRequestPermission(permission, requestCallback)
            }
        }

        /**
         * Opening the camera and writing its parameters back succeeds only when access is allowed;
         * any exception reports denied. The callback runs synchronously and nothing is cached.
         */
        private fun checkPermissionByCamera(permission: Permission, requestCallback: RequestCallback?) {
            var camera: Camera? = null
            try {
                camera = Camera.open()
                val mParameters = camera.parameters
                camera.parameters = mParameters
                requestCallback?.onGranted(permission)
            } catch (e: Exception) {
                requestCallback?.onDenied(permission)
            } finally {
                // Release runs on both paths, and its own failure is swallowed so it cannot
                // replace the reported outcome.
                runCatching { camera?.release() }
            }
        }

        private fun performRequestPermission(
            permission: Permission,
            requestCallback: RequestCallback?,
            checkOnStart: Boolean = false
        ) {
            // Caching comes before requestPermissions so the entry is present when the result
            // comes back; SparseArray put semantics make a repeated request code replace the
            // earlier entry.
            cachePermission(permission, requestCallback)
            requestPermissions(permission.string, permission.requestCode)
        }

        private fun cachePermission(permission: Permission, callback: RequestCallback?) {
            val requestCode = permission.requestCode
            permissions.append(requestCode, permission)
            callbacks.append(requestCode, callback)
        }

        override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
        ) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            // Every result must be granted; an empty result, as on a
            // cancelled request, drops it without calling back and leaves the cached entries in
            // place.
            val permissionKey = permissions.getOrNull(0) ?: return
            val permissionValue = grantResults.getOrNull(0) ?: return
            // A result whose code has no cached entry gets no callback but still goes through the
            // cleanup at the end.
            var permission: Permission? = this.permissions[requestCode]
            if (requestCode != permission?.requestCode) {
                permission = null
            }
            if (permission != null) {
                val callback = this.callbacks[requestCode]
                // Example: results [GRANTED, DENIED] for two permissions go to the denied branch,
                // which stores the denied flag before calling back.
                if (PackageManager.PERMISSION_GRANTED == permissionValue &&
                    grantResults.all { it == PackageManager.PERMISSION_GRANTED }
                ) {
                    callback?.onGranted(permission)
                    // Dropping the queued observation keeps the next onStart from reporting the
                    // same grant a second time.
                    permissionsToCheckOnStart.remove(requestCode)
                    callbacksToCheckOnStart.remove(requestCode)
                } else {
                    PermissionManager.storePermissionDeniedFlag(permission)
                    callback?.onDenied(permission)
                }
            }
            // Cleanup runs for every non-empty result, whether or not an entry matched.
            this.permissions.remove(requestCode)
            this.callbacks.remove(requestCode)
        }

        fun observeStateChangedOnPageStart(permission: Permission, requestCallback: RequestCallback?) {
            this.permissionsToCheckOnStart.append(permission.requestCode, permission)
            this.callbacksToCheckOnStart.append(permission.requestCode, requestCallback)
        }

        override fun onStart() {
            super.onStart()
            // 在切到前台之前调用 onStart，直接返回
            if (!foregroundStateChangedFlag) return
            // Resetting the flag first means one foreground change drives a single recheck pass.
            foregroundStateChangedFlag = false
            var permission: Permission
            val allcounts = this.permissionsToCheckOnStart.size()
            for (i in 0 until allcounts) {
                val currentRequestCode = permissionsToCheckOnStart.keyAt(i)
                permission = permissionsToCheckOnStart.valueAt(i)

                // The whole string array is checked, so every permission must be held for
                // onGranted; requireActivity throws if the fragment is no longer attached.
                if (checkSelfPermission(requireActivity(), permission.string)) {
                    val callback = this.callbacksToCheckOnStart[currentRequestCode]
                    callback?.onGranted(permission)
                } else {
                    val callback = this.callbacksToCheckOnStart[currentRequestCode]
                    callback?.onDenied(permission)
                }
            }
            // Clearing after the pass means each observation fires at most once; a new observation
            // must be queued again.
            permissionsToCheckOnStart.clear()
            callbacksToCheckOnStart.clear()
        }

        override fun onDestroy() {
            AppStateService.getInstance().unregisterForegroundStateChangeListener(this)
            ApiLogger.getInstance().d(TAG, "onDestroy, unregisterForegroundStateChangeListener")
            super.onDestroy()
        }

        companion object {
            private const val PERMISSION_FRAGMENT_TAG = "KfCheckFragment"
            private const val TAG = "CheckFragment"
            /**
             * Looking the fragment up by tag makes all requests and observations on one activity
             * share a single instance; a fragment of another type under that tag would make the
             * cast throw.
             */
            fun findOrAttachFragment(activity: FragmentActivity): CheckFragment {
                val fragmentManager = activity.supportFragmentManager
                var mPermissionFragment =
                    fragmentManager.findFragmentByTag(PERMISSION_FRAGMENT_TAG) as CheckFragment?
                if (mPermissionFragment == null) {
                    mPermissionFragment = CheckFragment()
                    val fragmentTransaction = fragmentManager
                        .beginTransaction()
                        .add(mPermissionFragment, PERMISSION_FRAGMENT_TAG)
                    // commitNow on API 24+ attaches the fragment at once so requestPermissions can
                    // be called right away; below that the commit is run at once by
                    // executePendingTransactions.
                    if (Build.VERSION.SDK_INT >= 24) {
                        fragmentTransaction.commitNow()
                    } else {
                        fragmentTransaction.commit()
                        fragmentManager.executePendingTransactions()
                    }
                }
                return mPermissionFragment
            }
        }
    }
}
