/*
 * Exposes PageJumpService as a function value, calling getInstance on each invocation.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.PageJumpService

internal object PageJumpServiceProvider : () -> PageJumpService {
    override fun invoke(): PageJumpService = PageJumpService.getInstance()

}
