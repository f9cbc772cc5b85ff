/*
 * Exposes ActivityService as a function value, calling getInstance on each invocation.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ActivityService

internal object ActivityServiceProvider : () -> ActivityService {
    override fun invoke(): ActivityService = ActivityService.getInstance()
}
