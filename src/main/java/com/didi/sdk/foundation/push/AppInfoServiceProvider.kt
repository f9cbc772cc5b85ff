/*
 * Exposes AppInfoService as a function value, calling getInstance on each invocation.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.AppInfoService

internal object AppInfoServiceProvider : () -> AppInfoService {
    override fun invoke(): AppInfoService = AppInfoService.getInstance()
}
