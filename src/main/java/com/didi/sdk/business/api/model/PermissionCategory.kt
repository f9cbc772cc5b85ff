/*
 * Tags parameters, fields and functions that name a permission category, one of five constants
 * numbered 1 to 5; SOURCE retention drops the tag at compile time.
 */
package com.didi.sdk.business.api.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class PermissionCategory {
    companion object {
        const val SDCARD = 0x1
        const val LOCATION = 0x2
        const val PHONE_INFO = 0x3
        const val CALENDAR = 0x4
        const val CAMERA = 0x5
    }
}
