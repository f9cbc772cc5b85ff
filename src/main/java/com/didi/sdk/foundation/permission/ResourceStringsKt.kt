/*
 * Turns a resource id into app text; ids at or below zero give empty.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.ContextProviderService

internal fun Int.getAsString(): String {
    return if (this <= 0) "" else ContextProviderService.getInstance().appContext.getString(this)
}
