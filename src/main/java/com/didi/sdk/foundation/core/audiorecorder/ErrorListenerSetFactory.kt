/*
 * Each call returns a separate empty error-listener set whose iterators are weakly consistent, so
 * removing a listener during dispatch throws nothing.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object ErrorListenerSetFactory {
    @JvmStatic
    fun createErrorListenerSet(): MutableSet<AudioRecordErrorListener> = Collections.newSetFromMap(ConcurrentHashMap<AudioRecordErrorListener, Boolean>())
}
