/*
 * Relays proceed or cancel to a possibly null platform SSL error handler, silently doing nothing
 * when none was given.
 */
package com.didi.onehybrid.android.wrapper

import android.webkit.SslErrorHandler

import com.didi.onehybrid.api.wrapper.ISslErrorHandler

class SslErrorHandlerImpl(val origin: SslErrorHandler?) : ISslErrorHandler {

    override fun proceed() {
        origin?.proceed()
    }

    override fun cancel() {
        origin?.cancel()
    }

    override fun getOriginEntity(): Any? {
        return origin
    }
}
