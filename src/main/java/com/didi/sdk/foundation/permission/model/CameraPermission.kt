/*
 * Supplies camera-permission descriptors for three scenes (scan code, face verify, H5 photo) and
 * the camera-specific reactions to a grant or denial, as overrides of AbsPermission hooks. Each
 * descriptor asks for Manifest.permission.CAMERA with request code 3, so only getScene and
 * isCompulsive tell them apart. A denial is tracked and then turned into a dialog that either
 * cancels or leads to system settings. One shared instance is reached through get().
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionTracker
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.config.PermissionConfig
import com.didi.sdk.foundation.permission.getAsString
import kotlin.jvm.JvmStatic

class CameraPermission : AbsPermission(), PermissionServiceProvider.CameraPermission {

    /**
     * Tracking runs before the callback and happens even when the callback is null; only the
     * notification is skipped.
     */
    override fun handlePermissionGranted(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        PermissionTracker.getInstance().trackGranted(1, permission)
        callback?.onPermissionOpened(permission)
    }

    override fun handlePermissionDenied(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        PermissionTracker.getInstance().trackDenied(1, permission)
        // Title and message come from PermissionConfig, not from the permission argument, so every
        // scene shows the same dialog text. The "not open" button reports onPermissionCanceled,
        // and "go open" hands activity, permission and callback to openPermissionSettings.
        showDialog(activity, PermissionConfig.getDialogTitle(), PermissionConfig.getDialogMessage(),
                getAsString(R.string.not_open),
                Runnable { callback?.onPermissionCanceled(permission) },
                getAsString(R.string.go_open),
                Runnable { openPermissionSettings(activity, permission, callback) }
        )
    }

    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission) {
        // The permission argument is ignored, so every scene gets the same description from
        // PermissionConfig.
        showRequestDesc(activity, PermissionConfig.getRequestDescTitle(), PermissionConfig.getRequestDescMessage())
    }

    override fun getOnScanCode(): PermissionServiceProvider.Permission {
        // Each call builds a new anonymous object, so two calls return different instances that
        // will not compare equal by identity.
        return object : PermissionServiceProvider.Permission {
            override fun getCheckerClz(): Class<CameraPermission> {
                return CameraPermission::class.java
            }

            override fun getDesc(): String {
                return "相机"
            }

            override fun checkOnPageStarted(): Boolean {
                return false
            }

            override fun getRequestCode(): Int {
                // Request code 3 is shared by all three descriptors, so a result cannot be matched
                // to its scene by request code alone.
                return 3
            }

            override fun getScene(): Int {
                return SCENE_SCAN_CODE
            }

            override fun isCompulsive(): Boolean {
                // Scan code and H5 photo are compulsive, while face verify is not.
                return true
            }

            override fun getString(): Array<String> {
                return arrayOf(Manifest.permission.CAMERA)
            }
        }
    }

    override fun getOnFaceVerify(): PermissionServiceProvider.Permission {
        return object : PermissionServiceProvider.Permission {
            override fun getCheckerClz(): Class<CameraPermission> {
                return CameraPermission::class.java
            }

            override fun getDesc(): String {
                return "相机"
            }

            override fun checkOnPageStarted(): Boolean {
                return false
            }

            override fun getRequestCode(): Int {
                return 3
            }

            override fun getScene(): Int {
                return SCENE_FACE_VERITY
            }

            override fun isCompulsive(): Boolean {
                return false
            }

            override fun getString(): Array<String> {
                return arrayOf(Manifest.permission.CAMERA)
            }
        }
    }

    override fun getOnH5TakePic(): PermissionServiceProvider.Permission {
        return object : PermissionServiceProvider.Permission {
            override fun getCheckerClz(): Class<CameraPermission> {
                return CameraPermission::class.java
            }

            override fun getDesc(): String {
                return "相机"
            }

            override fun checkOnPageStarted(): Boolean {
                return false
            }

            override fun getRequestCode(): Int {
                return 3
            }

            override fun getScene(): Int {
                return SCENE_H5_TAKE_PIC
            }

            override fun isCompulsive(): Boolean {
                return true
            }

            override fun getString(): Array<String> {
                return arrayOf(Manifest.permission.CAMERA)
            }
        }
    }

    companion object {

        /**
         * Scene values 0, 1 and 2 are distinct, and each descriptor returns one from getScene.
         */
        const val SCENE_H5_TAKE_PIC = 0 // 相机权限：H5拍照
        const val SCENE_FACE_VERITY = 1 // 相机权限：FaceVerity

        const val SCENE_SCAN_CODE = 2 // 相机权限：扫码

        /**
         * A default lazy delegate is synchronized, so concurrent first calls to get() still create
         * only one instance.
         */
        private val instance: CameraPermission by lazy { CameraPermission() }

        /**
         * JvmStatic lets Java callers use CameraPermission.get() without going through Companion.
         */
        @JvmStatic
        fun get(): CameraPermission {
            return instance
        }

    }

}
