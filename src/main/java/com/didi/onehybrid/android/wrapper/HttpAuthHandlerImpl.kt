/*
 * Forwards IHttpAuthHandler calls to a nullable platform HttpAuthHandler and returns the wrapped
 * handler from getOriginEntity.
 */
package com.didi.onehybrid.android.wrapper

import android.webkit.HttpAuthHandler
import com.didi.onehybrid.api.wrapper.IHttpAuthHandler

/**
 * HttpAuthHandler wrapper Counterpart
 */
class HttpAuthHandlerImpl(val origin: HttpAuthHandler?) : IHttpAuthHandler {

    override fun useHttpAuthUsernamePassword(): Boolean {
        // Gives false when origin is null; cancel and proceed below likewise do nothing in that
        // case.
        return origin?.useHttpAuthUsernamePassword() ?: false
    }

    override fun cancel() {
        origin?.cancel()
    }

    override fun proceed(username: String?, password: String?) {
        origin?.proceed(username, password)
    }

    override fun getOriginEntity(): Any? {
        return origin
    }
}
