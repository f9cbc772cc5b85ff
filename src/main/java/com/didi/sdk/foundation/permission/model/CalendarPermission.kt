/*
 * Handles the calendar write permission by overriding the hooks AbsPermission declares for grant,
 * denial and showing a request description, and by supplying a default Permission descriptor. A
 * grant is reported and then passed to the callback. A denial is reported as a show event and
 * opens a dialog that either forwards the denial or tries to open the permission. One lazily
 * created instance is handed out through get().
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceManager
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.desc.PermissionDesc
import com.didi.sdk.foundation.permission.getAsString

class CalendarPermission : AbsPermission(),
    PermissionServiceProvider.CalendarPermission {

    override fun handlePermissionGranted(activity: FragmentActivity, callback: RequestCallback?, permission: Permission) {
        PermissionServiceManager.getInstance().reportResult(5, permission)
        callback?.onGranted(permission)
    }

    override fun handlePermissionDenied(activity: FragmentActivity,
                                        callback: RequestCallback?, permission: Permission) {
        PermissionServiceManager.getInstance().reportShow(5, permission)
        // The left button only forwards onDenied, so with a null callback choosing it does nothing
        // more. The right button hands the same callback to openPermission, which decides the
        // final outcome.
        showDialog(activity, PermissionDesc.calendarTitle(),
            PermissionDesc.calendarDesc(),
            getAsString(R.string.not_open), Runnable {callback?.onDenied(permission) },
            getAsString(R.string.go_open),
            Runnable { openPermission(activity, permission, callback) })
    }

    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: Permission) {
        showPermissionDesc(activity, PermissionDesc.calendarTitle(), PermissionDesc.calendarDesc())
    }

    companion object {
        const val SCENE_DEFAULT = 0

        @JvmStatic
        fun get(): CalendarPermission {
            return getInstance()
        }

        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first calls to get() still
         * share a single instance.
         */
        private val instanceDelegate = lazy { CalendarPermission() }

        private fun getInstance(): CalendarPermission {
            return instanceDelegate.value
        }
    }

    override fun getDefault(): Permission {
        // Each call builds a new anonymous Permission, so two results from getDefault() are never
        // the same object.
        return object : Permission {
            override fun getString(): Array<String> {
                return arrayOf(
                    "android.permission.WRITE_CALENDAR"
                )
            }

            override fun getDesc(): String {
                return getAsString(R.string.hh_calendar_permission_name)
            }

            override fun getCheckerClz(): Class<CalendarPermission> {
                return CalendarPermission::class.java
            }

            override fun checkOnPageStarted(): Boolean {
                return false
            }

            override fun getRequestCode(): Int {
                return 7
            }

            override fun isCompulsive(): Boolean {
                return true
            }

            override fun getScene(): Int {
                return SCENE_DEFAULT
            }
        }
    }
}
