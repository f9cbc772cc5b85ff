package com.peltelin.driver.app

import com.didi.sdk.business.api.AppConfigHolder

/** The build's environment: a debuggable build runs against the test environment. */
object AppEnv {
    @JvmStatic
    fun isTestEnv(): Boolean = AppConfigHolder.getInstance().isDebuggable
}
