package com.didi.sdk.foundation.permission.config

import com.didi.sdk.foundation.permission.KFPermissionConstants

/** The storage permission's texts, from KFPermissionConstants. */
object PermissionTexts {
    fun storageGrantedTitle(): String = KFPermissionConstants.getStorageWindowTitle()

    fun storageGrantedContent(): String = KFPermissionConstants.getStorageWindowContent()

    fun storageRequestTitle(): String = KFPermissionConstants.getStorageDialogTitle()

    fun storageRequestContent(): String = KFPermissionConstants.getStorageDialogContent()
}
