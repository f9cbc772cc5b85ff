/*
 * Marks Int values meant to be one of the two toast style codes below; kept in source only.
 */
package com.didi.sdk.business.api.toast

@MustBeDocumented
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
@Retention(AnnotationRetention.SOURCE)
annotation class ToastStyle {
    companion object {
        const val HH = 1
        const val KF = 2
    }
}
