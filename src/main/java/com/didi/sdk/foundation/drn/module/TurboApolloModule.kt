package com.didi.sdk.foundation.drn.module

import com.didi.drn.codegen.kfdrnturbosspec.NativeTurboApolloSpec
import com.didichuxing.apollo.sdk.ApolloSdk
import com.didichuxing.apollo.sdk.observer.OnCacheLoadedListener
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap

/** The app's remote toggles for JS: {name} answers {allow, params}. */
class TurboApolloModule(reactContext: ReactApplicationContext) : NativeTurboApolloSpec(reactContext) {
    override fun getToggleSync(dict: ReadableMap): WritableMap {
        val toggle = ApolloSdk.getToggle(if (dict.hasKey("name")) dict.getString("name") else null)
        return Arguments.createMap().apply {
            putBoolean("allow", toggle.allow())
            putString("params", (toggle.experiment.params ?: "{}").toString())
        }
    }

    /** The callback runs once, at the next toggle load. */
    override fun registerCacheLoadedListener(callback: Callback) {
        ApolloSdk.addCacheListener(object : OnCacheLoadedListener {
            private var called = false

            override fun onCacheAlreadyLoaded() {
                if (!called) callback.invoke().also { called = true }
            }
        })
    }
}
