/*
 * Exposes ToggleService as a function value, calling getInstance on each invocation.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ToggleService

internal object ToggleServiceProvider : () -> ToggleService {
    override fun invoke(): ToggleService = ToggleService.getInstance()

}
