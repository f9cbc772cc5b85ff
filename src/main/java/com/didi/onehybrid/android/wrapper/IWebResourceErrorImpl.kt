/*
 * Exposes a possibly null platform resource-loading error through IWebResourceError, reporting
 * code -1 and a null description when none was given.
 */
package com.didi.onehybrid.android.wrapper

import android.webkit.WebResourceError

import com.didi.onehybrid.api.wrapper.IWebResourceError

class IWebResourceErrorImpl(private val origin: WebResourceError?) : IWebResourceError {

    override fun getErrorCode(): Int {
        return origin?.errorCode ?: -1
    }

    override fun getDescription(): CharSequence? {
        return origin?.description
    }

    override fun getOriginEntity(): Any? {
        return origin
    }
}
