/*
 * Tags parameters, fields and functions whose Int must be one of the two theme constants below;
 * the tag exists only in source.
 */
package com.didi.sdk.business.api.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 设置支付成功页主题样式
 */

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class PayTheme {
    companion object {
        /**
         * Same values as PermissionClientType.
         */
        const val KF = 0x1
        const val HH = 0x2
    }
}
