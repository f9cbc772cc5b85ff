package com.didi.sdk.foundation.drn.core

import com.didi.drn.AppHolder
import com.didichuxing.apollo.sdk.ApolloSdk

/** The app's DRN switch: the remote toggle turns DRN on, its params map page schemes to DRN links. */
object DRNCoreHelper {
    private var enabled = false

    /** Reads the switch; DRN stays as it was read here until the next init. */
    @JvmStatic
    fun init() {
        enabled = ApolloSdk.getToggle(AppHolder.APOLLO_DRN_INIT).allow()
    }

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    /** The DRN link the switch's params give for a page scheme, or null. */
    @JvmStatic
    fun schemeToUrl(pageScheme: String?): String? {
        if (pageScheme.isNullOrEmpty()) return null
        return ApolloSdk.getToggle(AppHolder.APOLLO_DRN_INIT).experiment.getParam(pageScheme, "").ifEmpty { null }
    }
}
