/*
 * Exposes AppStateService as a function value, calling getInstance on each invocation, without
 * caching.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.AppStateService

internal object AppStateServiceProvider : () -> AppStateService {
    override fun invoke(): AppStateService {
        return AppStateService.getInstance()
    }

}
