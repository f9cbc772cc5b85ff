/*
 * Describes the external-storage write permission in two variants, one for saving images and one
 * for scanning QR codes, and overrides the AbsPermission hooks for showing the request, granting
 * and denying. performShowPermissionRequestDesc records the request, notifies the callback and
 * shows a dialog; only the go-open button leads to requestPermission. Granting shows a tip, while
 * denial records the event and forwards it to the callback. One shared lazily created instance is
 * reached through get().
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionTrackProvider
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.config.PermissionTexts
import com.didi.sdk.foundation.permission.getAsString

class SdCardPermission : AbsPermission(), PermissionServiceProvider.SdCardPermission {

    /**
     * Each call builds a new anonymous object, so two results are never the same instance. This
     * variant is not compulsive and reports scene 0, which matches SCENE_SAVE_IMAGE.
     */
    override fun getOnH5TakePic(): PermissionServiceProvider.Permission {
        return object : PermissionServiceProvider.Permission {

            override fun getDesc(): String {
                return "存储"
            }

            override fun getCheckerClz(): Class<SdCardPermission> {
                return SdCardPermission::class.java
            }

            override fun getString(): Array<String> {
                return arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }

            override fun isCompulsive(): Boolean {
                return false
            }

            override fun getScene(): Int {
                return 0
            }

            override fun checkOnPageStarted(): Boolean {
                return false
            }

            /**
             * Both variants share request code 5 and the same permission array, and differ only in
             * isCompulsive and getScene.
             */
            override fun getRequestCode(): Int {
                return 5
            }
        }
    }


    /**
     * This variant is compulsive and reports scene 1, which matches SCENE_SCAN_QR_CODE.
     */
    override fun getOnScanQrCode(): PermissionServiceProvider.Permission {
        return object : PermissionServiceProvider.Permission {

            override fun getDesc(): String {
                return "存储"
            }

            override fun getCheckerClz(): Class<SdCardPermission> {
                return SdCardPermission::class.java
            }

            override fun getString(): Array<String> {
                return arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }

            override fun isCompulsive(): Boolean {
                return true
            }

            override fun getScene(): Int {
                return 1
            }

            override fun checkOnPageStarted(): Boolean {
                return false
            }

            override fun getRequestCode(): Int {
                return 5
            }
        }
    }

    override fun handlePermissionGranted(activity: FragmentActivity, permission: PermissionServiceProvider.Permission) {
        showPermissionTip(activity, PermissionTexts.storageGrantedTitle(), PermissionTexts.storageGrantedContent())
    }

    override fun handlePermissionDenied(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        // Uses the same tracking code 4 as the request path; with a null callback only the
        // tracking happens.
        PermissionTrackProvider.getInstance().onPermissionDenied(4, permission)
        callback?.onDenied(permission)
    }

    override fun performShowPermissionRequestDesc(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        // Tracking and onShowDesc run before the dialog is shown, whichever button is chosen
        // later; the not_open button gets a null action.
        PermissionTrackProvider.getInstance().onPermissionRequested(4, permission)
        callback?.onShowDesc(permission)
        showDialog(activity,
                PermissionTexts.storageRequestTitle(), PermissionTexts.storageRequestContent(),
                getAsString(R.string.not_open), null,
                getAsString(R.string.go_open), Runnable {
            // the user chose to open the permission, so request it now
            requestPermission(activity, permission, callback)
        })
    }

    companion object {
        const val SCENE_SAVE_IMAGE: Int = 0
        const val SCENE_SCAN_QR_CODE: Int = 1

        /**
         * The instance is built on first access through get(), and Kotlin's default lazy
         * synchronizes that first creation.
         */
        private val instance: SdCardPermission by lazy { SdCardPermission() }

        @JvmStatic
        fun get(): SdCardPermission {
            return instance
        }
    }
}
