/*
 * Tags parameters, fields and functions holding one of two client constants; being
 * SOURCE-retained, it adds nothing at runtime, so callers must pass a matching value.
 */
package com.didi.sdk.business.api.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * @Desc 判断注入哪个子类的实现, 同时如果客户端需要定制配色也可以通过以下方法参数判定需要显示的配色
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class PermissionClientType {
    companion object {
        const val KF = 0x1
        const val HH = 0x2
    }
}
