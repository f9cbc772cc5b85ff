/*
 * Source-only annotation listing Bluetooth bond-state codes: 0 unbonded, 1 bonded, 2 bonding.
 */
package com.didi.sdk.business.core.safety.collect.model.type

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
annotation class BTBondState {
    companion object {
        const val BONDING = 2
        const val BONDED = 1
        const val UN_BONDED = 0
    }
}
