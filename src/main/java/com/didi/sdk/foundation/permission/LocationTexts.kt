package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.ToggleStateDef
import com.didi.sdk.foundation.permission.model.LocationPermission

/**
 * The location permission's texts, from KFPermissionConstants. Written for LocationPermission
 * (the missing class it names) and comes into the build together with it.
 */
object LocationTexts {
    @ToggleStateDef.ToggleState
    fun defaultToggleState(): Int = ToggleStateDef.OFF

    fun defaultPermission(): PermissionServiceProvider.Permission = LocationPermission.get().onHomePageShow

    fun deniedDialogTitle(): String = KFPermissionConstants.getBackgroundLocationDialogTitle()
    fun deniedDialogContent(): String = KFPermissionConstants.getBackgroundLocationDialogContent()

    fun denyHomeMsgTitle(): String = KFPermissionConstants.getBackgroundLocationCardTitle()
    fun denyHomeMsgContent(): String = KFPermissionConstants.getBackgroundLocationCardContent()
    fun requestHomeMsgTitle(): String = KFPermissionConstants.getForegroundLocationCardTitle()
    fun requestHomeMsgContent(): String = KFPermissionConstants.getForegroundLocationCardContent()

    fun toggleOpenMsgTitle(): String = KFPermissionConstants.getLocationToggleOffCardTitle()
    fun toggleOpenMsgContent(): String = KFPermissionConstants.getLocationToggleOffCardContent()
    fun toggleGpsMsgTitle(): String = KFPermissionConstants.getLocationToggleGpsOnlyCardTitle()
    fun toggleGpsMsgContent(): String = KFPermissionConstants.getLocationToggleGpsOnlyCardContent()
    fun toggleErrorMsgTitle(): String = KFPermissionConstants.getLocationToggleNetOnlyCardTitle()
    fun toggleErrorMsgContent(): String = KFPermissionConstants.getLocationToggleNetOnlyCardContent()

    fun toggleOpenDialogTitle(): String = KFPermissionConstants.getLocationToggleOffDialogTitle()
    fun toggleOpenDialogContent(): String = KFPermissionConstants.getLocationToggleOffDialogContent()
    fun toggleGpsDialogTitle(): String = KFPermissionConstants.getLocationToggleGpsOnlyDialogTitle()
    fun toggleGpsDialogContent(): String = KFPermissionConstants.getLocationToggleGpsOnlyDialogContent()
    fun toggleErrorDialogTitle(): String = KFPermissionConstants.getLocationToggleNetOnlyDialogTitle()
    fun toggleErrorDialogContent(): String = KFPermissionConstants.getLocationToggleNetOnlyDialogContent()
}
