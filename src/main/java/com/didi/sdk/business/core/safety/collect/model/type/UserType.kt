/*
 * Source-only annotation listing user-type codes: 1 for PSG and 2 for DRIVER.
 */
package com.didi.sdk.business.core.safety.collect.model.type

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
annotation class UserType {
    companion object {
        const val PSG = 1
        const val DRIVER = 2
    }
}
