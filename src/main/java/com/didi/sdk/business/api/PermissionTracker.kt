package com.didi.sdk.business.api

import com.didi.sdk.business.api.PermissionServiceProvider.Permission

/**
 * Reports what happens to permission requests to analytics. The permission models call it under
 * four names (PermissionTracker, PermissionStateReporter, PermissionTrackProvider,
 * PermissionServiceManager); [category] is the model (1 camera, 2 location, 3 phone, 4 storage,
 * 5 calendar).
 */
class PermissionTracker private constructor() {

    fun trackGranted(category: Int, permission: Permission) = track(EVENT_GRANTED, category, permission)

    fun trackDenied(category: Int, permission: Permission) = track(EVENT_DENIED, category, permission)

    fun reportGranted(category: Int, permission: Permission) = trackGranted(category, permission)

    fun reportDenied(category: Int, permission: Permission) = trackDenied(category, permission)

    fun reportResult(category: Int, permission: Permission) = trackGranted(category, permission)

    fun reportShow(category: Int, permission: Permission) = track(EVENT_SHOW, category, permission)

    fun onPermissionDenied(category: Int, permission: Permission) = trackDenied(category, permission)

    fun onPermissionRequested(category: Int, permission: Permission) = track(EVENT_REQUEST, category, permission)

    private fun track(event: String, category: Int, permission: Permission) {
        Tracker.getInstance().trackEvent(event, mapOf(
            "category" to category,
            "scene" to permission.scene,
            "permission" to permission.string.joinToString(",")
        ))
    }

    companion object {
        const val EVENT_GRANTED = "kf_permission_granted"
        const val EVENT_DENIED = "kf_permission_denied"
        const val EVENT_SHOW = "kf_permission_dialog_show"
        const val EVENT_REQUEST = "kf_permission_request"

        private val instance = PermissionTracker()

        @JvmStatic
        fun getInstance(): PermissionTracker = instance
    }
}

typealias PermissionStateReporter = PermissionTracker
typealias PermissionTrackProvider = PermissionTracker
typealias PermissionServiceManager = PermissionTracker
