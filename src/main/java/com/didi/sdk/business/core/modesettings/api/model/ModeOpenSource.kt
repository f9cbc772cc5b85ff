/*
 * Declares a source-retained annotation for int parameters, fields or functions, with NORMAL,
 * FAIL_DIALOG and OTHER (0 to 2) as companion constants.
 */
package com.didi.sdk.business.core.modesettings.api.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class ModeOpenSource {
    companion object {
        const val NORMAL = 0
        const val FAIL_DIALOG = 1
        const val OTHER = 2
    }
}
