/*
 * Wraps a platform value callback so results delivered through IValueCallback reach it.
 */
package com.didi.onehybrid.android.wrapper

import android.webkit.ValueCallback

import com.didi.onehybrid.api.wrapper.IValueCallback
import com.didi.onehybrid.util.log.FusionLog

class ValueCallbackImpl<T>(val origin: ValueCallback<T>?) : IValueCallback<T> {

    override fun onReceiveValue(result: T) {
        // Logs before forwarding, even when origin is null and the value is dropped.
        FusionLog.log("onReceiveValue $origin")
        origin?.onReceiveValue(result)
    }

    override fun getOriginEntity(): Any? {
        return origin
    }
}
