/*
 * Exposes WebService as a function value, calling getInstance on each invocation.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.WebService

internal object WebServiceProvider : () -> WebService {

    override fun invoke(): WebService {
        return WebService.getInstance()
    }

}
