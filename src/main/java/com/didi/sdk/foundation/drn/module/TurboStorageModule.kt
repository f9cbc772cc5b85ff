package com.didi.sdk.foundation.drn.module

import com.didi.drn.codegen.kfdrnturbosspec.NativeTurboStorageSpec
import com.didi.sdk.business.api.KVStorageService
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap

/**
 * JS key-value storage in the app's KV storage: {name?, key, data}; every answer is {code, msg, data}.
 * Pages share the store "drn_storage" unless they name one.
 */
class TurboStorageModule(reactContext: ReactApplicationContext) : NativeTurboStorageSpec(reactContext) {
    private fun storage(options: ReadableMap?) = KVStorageService.getInstance().createKVStorage(
        options?.takeIf { it.hasKey("name") }?.getString("name") ?: DEFAULT_STORE
    )

    private fun key(options: ReadableMap?): String? = options?.takeIf { it.hasKey("key") }?.getString("key")

    private fun answer(code: Int, msg: String, data: String? = null): WritableMap = Arguments.createMap().apply {
        putInt("code", code)
        putString("msg", msg)
        putString("data", data)
    }

    override fun getStorageSync(options: ReadableMap): WritableMap {
        val key = key(options) ?: return answer(-1, "key is empty")
        return answer(0, "", storage(options).getString(key, null))
    }

    override fun setStorageSync(options: ReadableMap): WritableMap {
        val key = key(options) ?: return answer(-1, "key is empty")
        storage(options).putString(key, if (options.hasKey("data")) options.getString("data") else null)
        return answer(0, "")
    }

    override fun removeStorageSync(options: ReadableMap): WritableMap {
        val key = key(options) ?: return answer(-1, "key is empty")
        storage(options).remove(key)
        return answer(0, "")
    }

    override fun clearStorageSync(options: ReadableMap): WritableMap {
        storage(options).clear()
        return answer(0, "")
    }

    override fun createStorageSync(params: ReadableMap): WritableMap {
        storage(params)
        return answer(0, "")
    }

    override fun getStorage(params: ReadableMap, promise: Promise) = promise.resolve(getStorageSync(params))

    override fun setStorage(params: ReadableMap, promise: Promise) = promise.resolve(setStorageSync(params))

    override fun removeStorage(params: ReadableMap, promise: Promise) = promise.resolve(removeStorageSync(params))

    override fun clearStorage(params: ReadableMap, promise: Promise) = promise.resolve(clearStorageSync(params))

    private companion object {
        const val DEFAULT_STORE = "drn_storage"
    }
}
