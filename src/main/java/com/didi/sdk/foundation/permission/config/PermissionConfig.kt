package com.didi.sdk.foundation.permission.config

import com.didi.sdk.foundation.permission.KFPermissionConstants

/** The camera permission's texts, from KFPermissionConstants. */
object PermissionConfig {
    fun getDialogTitle(): String = KFPermissionConstants.getCameraDialogTitle()

    fun getDialogMessage(): String = KFPermissionConstants.getCameraDialogContent()

    fun getRequestDescTitle(): String = KFPermissionConstants.getCameraWindowTitle()

    fun getRequestDescMessage(): String = KFPermissionConstants.getCameraWindowContent()
}
