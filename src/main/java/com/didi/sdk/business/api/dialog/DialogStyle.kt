/*
 * Marks Int values meant to be one of the two dialog style codes below; kept in source only.
 */
package com.didi.sdk.business.api.dialog

@MustBeDocumented
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
@Retention(AnnotationRetention.SOURCE)
annotation class DialogStyle {
    companion object {
        const val HH = 1
        const val KF = 2
    }
}
