/*
 * Adapts a possibly null platform console message to IConsoleMessage, passing each query through
 * and returning null or -1 when no message was given.
 */
package com.didi.onehybrid.android.wrapper

import android.webkit.ConsoleMessage

import com.didi.onehybrid.api.wrapper.IConsoleMessage

class ConsoleMessageImpl(val origin: ConsoleMessage?) : IConsoleMessage {

    override fun getMessageLevel(): IConsoleMessage.MessageLevel? {
        // valueOf matches by constant name, so MessageLevel must declare every platform level
        // name; a null origin yields null instead.
        val originName = origin?.messageLevel()?.name
        return if (originName.isNullOrEmpty()) {
            null
        } else {
            IConsoleMessage.MessageLevel.valueOf(originName)
        }
    }

    override fun getMessage(): String? {
        return origin?.message()
    }

    override fun getSourceId(): String? {
        return origin?.sourceId()
    }

    override fun getLineNumber(): Int {
        return origin?.lineNumber() ?: -1
    }

    override fun getOriginEntity(): Any? {
        return origin
    }
}
