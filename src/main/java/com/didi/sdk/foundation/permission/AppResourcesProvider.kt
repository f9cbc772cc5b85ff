/*
 * Exposes the application context's Resources as a function, looked up through
 * ContextProviderService on every call.
 */
package com.didi.sdk.foundation.permission

import android.content.res.Resources
import com.didi.sdk.business.api.ContextProviderService

internal object AppResourcesProvider : () -> Resources {
    override fun invoke(): Resources {
        return ContextProviderService.getInstance().appContext.resources
    }
}
