/*
 * Exposes ContextProviderService as a function value, calling getInstance on each invocation,
 * without caching.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ContextProviderService

internal object ContextProviderServiceProvider : () -> ContextProviderService {
    override fun invoke(): ContextProviderService = ContextProviderService.getInstance()
}
