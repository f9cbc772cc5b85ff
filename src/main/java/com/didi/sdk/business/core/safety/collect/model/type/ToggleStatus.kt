/*
 * Source-only annotation listing toggle codes: 0 closed, 1 open, and 2 for unknown.
 */
package com.didi.sdk.business.core.safety.collect.model.type

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
annotation class ToggleStatus {
    companion object {
        const val OPEN = 1
        const val CLOSE = 0
        const val UNKNOWN = 2
    }
}
