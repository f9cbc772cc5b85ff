/*
 * Exposes DriverConfigService, imported under the alias ConfigService, as a function calling
 * getInstance per invocation.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.DriverConfigService as ConfigService

internal object ConfigServiceProvider : () -> ConfigService {
    override fun invoke(): ConfigService {
        return ConfigService.getInstance()
    }

}
