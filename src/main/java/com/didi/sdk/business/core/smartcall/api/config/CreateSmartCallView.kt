/*
 * Implementations turn a SecurityCallEntity into an ICallIngInterface, and SmartCall requires one.
 */
package com.didi.sdk.business.core.smartcall.api.config

import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity

interface CreateSmartCallView {
    fun createSmartCallView(securityCallEntity: SecurityCallEntity): ICallIngInterface
}
