/*
 * Source-retained annotation marking parameters, fields and functions as carrying a title style,
 * whose allowed values are the constants 1 and 2.
 */
package com.didi.sdk.business.view.titlebar

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 标题样式
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class TitleBarStyle {
    companion object {

        const val KF = 1

        const val HH = 2
    }
}
