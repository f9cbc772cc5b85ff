/*
 * Exposes LocationService as a function value, calling getInstance on each invocation, without
 * caching.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.LocationService

internal object LocationServiceProvider : () -> LocationService {
    override fun invoke(): LocationService {
        return LocationService.getInstance()
    }

}
