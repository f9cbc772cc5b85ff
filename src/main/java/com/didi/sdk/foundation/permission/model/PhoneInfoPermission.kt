/*
 * Singleton handler for the phone-state permission: reports grant and denial results to
 * PermissionStateReporter and tells the optional callback. On denial it also shows a dialog whose
 * positive button opens the permission settings. getOnH5Take builds the descriptor for the H5_TAKE
 * scene, which points back to this class and asks for READ_PHONE_STATE.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionStateReporter
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.getAsString

class PhoneInfoPermission : AbsPermission(), PermissionServiceProvider.PhoneInfoPermission {
    companion object {
        /**
         * Scene value carried by the descriptor from getOnH5Take and compared against
         * permission.scene in the handlers.
         */
        const val H5_TAKE = 0
        /**
         * Created on first get() and reused afterwards; Kotlin's default lazy mode synchronizes
         * that first creation.
         */
        private val instance by lazy { PhoneInfoPermission() }
        @JvmStatic
        fun get(): PhoneInfoPermission = instance
    }

    override fun handlePermissionGranted(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        PermissionStateReporter.getInstance().reportGranted(3, permission)
        // Clears the dialog on this activity before the grant reaches the callback.
        clearDialog(activity)
        callback?.onPermissionGranted(permission)
    }

    override fun handlePermissionDenied(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        PermissionStateReporter.getInstance().reportDenied(3, permission)
        // The callback hears of the denial before the dialog appears, so it is told whichever
        // button the user later picks.
        callback?.onPermissionDenied(permission)
        val title: String
        val btnTitle: String
        if (permission.scene != H5_TAKE) {
            title = getAsString(R.string.driver_sdk_permission_description_background_denied_state_phone_title)
            btnTitle = getAsString(R.string.driver_sdk_permission_description_background_denied_state_phone_default)
        } else {
            title = getAsString(R.string.driver_sdk_permission_description_background_denied_state_phone_title)
            btnTitle = getAsString(R.string.driver_sdk_permission_description_background_denied_state_phone_default)
        }
        // The "go open" button leads the user to open the permission
        this.showDialog(activity, title, btnTitle, getAsString(R.string.not_open),
                positiveText = getAsString(R.string.go_open),
                positiveAction = Runnable {
                    // The same activity, permission and callback are handed on, so the settings
                    // flow works on the denied permission.
                    openPermissionSettings(activity, permission, callback)
                })
    }
    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission) {
        when (permission.scene) {
            H5_TAKE -> {

            }
        }
        // This description shows for every scene, because the when block above does nothing.
        showPermissionRequestDesc(activity, "设备权限使用说明", "用于检测您的设备是否被盗，保障人车一致和账号安全");
    }

    override fun getOnH5Take(): PermissionServiceProvider.Permission {
        // Each call returns a new anonymous descriptor, so two results are never the same object.
        return object : PermissionServiceProvider.Permission {
            override fun getCheckerClz(): Class<PhoneInfoPermission> {
                return PhoneInfoPermission::class.java
            }

            override fun getScene(): Int {
                return H5_TAKE
            }

            override fun getRequestCode(): Int {
                return 6
            }

            override fun isCompulsive(): Boolean {
                return false
            }

            override fun getDesc(): String {
                return "读取设备信息"
            }

            override fun getString(): Array<String> {
                // The only Android permission this descriptor requests.
                return arrayOf( Manifest.permission.READ_PHONE_STATE)
            }

            override fun checkOnPageStarted(): Boolean {
                return false
            }
        }
    }
}
