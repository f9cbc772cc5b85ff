/*
 * Exposes the app version as a function, read from AppInfoService on every call.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.AppInfoService

internal object AppInfoProvider : () -> String {
    override fun invoke(): String {
        return AppInfoService.getInstance().appVersion
    }
}
