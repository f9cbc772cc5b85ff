/*
 * Source-only annotation listing grant-status codes: 0 denied, 1 granted, and 2 for unknown.
 */
package com.didi.sdk.business.core.safety.collect.model.type

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
annotation class GrantStatus {
    companion object {
        const val GRANTED = 1
        const val DENIED = 0
        const val UNKNOWN = 2
    }
}
