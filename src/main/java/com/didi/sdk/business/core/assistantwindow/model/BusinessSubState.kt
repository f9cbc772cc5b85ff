/*
 * Source-retained annotation that marks an Int as one of three sub-states: -1 for none, 0 for
 * countdown, 1 for booming. It applies to parameters, fields and functions.
 */
package com.didi.sdk.business.core.assistantwindow.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
@Retention(
    AnnotationRetention.SOURCE
)
@MustBeDocumented
annotation class BusinessSubState {
    companion object {
        const val STATE_NONE = -1
        const val STATE_COUNTDOWN = 0
        const val STATE_BOOMING = 1
    }
}
