package com.didi.sdk.foundation.drn.module

import com.facebook.react.bridge.ReactApplicationContext

/** The native modules the app offers to its DRN pages, each answering from the app's own services. */
object DRNTurboModules {
    @JvmStatic
    fun create(reactContext: ReactApplicationContext): List<Any> = listOf(
        TurboApolloModule(reactContext),
        TurboNetworkModule(reactContext),
        TurboOmegaModule(reactContext),
        TurboOneLogModule(reactContext),
        TurboOrderRecoverModule(reactContext),
        TurboPermissionModule(reactContext),
        TurboRouterModule(reactContext),
        TurboStorageModule(reactContext),
        TurboUtilsModule(reactContext)
    )
}
