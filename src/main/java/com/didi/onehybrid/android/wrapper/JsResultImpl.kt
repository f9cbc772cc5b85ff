/*
 * Wraps a nullable platform JsResult so that cancel and confirm forward to it and do nothing when
 * it is null.
 */
package com.didi.onehybrid.android.wrapper

import android.webkit.JsResult
import com.didi.onehybrid.api.wrapper.IJsResult

/**
 * JsResult wrapper Counterpart
 */
class JsResultImpl(val origin: JsResult?) : IJsResult {

    override fun cancel() {
        origin?.cancel()
    }

    override fun confirm() {
        origin?.confirm()
    }

    override fun getOriginEntity(): Any? {
        return origin
    }
}
