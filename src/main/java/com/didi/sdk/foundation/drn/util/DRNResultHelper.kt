package com.didi.sdk.foundation.drn.util

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.WritableMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** Hands results of native work back to the JS call that waits for them, by callback id. */
object DRNResultHelper {
    private val ids = AtomicInteger()
    private val waiting = ConcurrentHashMap<String, Promise>()

    /** Keeps the promise of a JS call and gives the id its result is sent under. */
    @JvmStatic
    fun register(promise: Promise): String = "drn-${ids.incrementAndGet()}".also { waiting[it] = promise }

    /** Resolves the waiting call with {code, msg, data}; an unknown id is dropped. */
    @JvmStatic
    fun send(code: Int, msg: String, callbackId: String?, data: WritableMap) {
        val promise = callbackId?.let { waiting.remove(it) } ?: return
        promise.resolve(Arguments.createMap().apply {
            putInt("code", code)
            putString("msg", msg)
            putMap("data", data)
        })
    }
}
