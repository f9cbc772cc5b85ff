/*
 * Returns a new concurrent set of recorder state listeners that can be iterated while other
 * threads add or remove listeners, without locking.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object StateListenerSetFactory {
    @JvmStatic
    fun createStateListenerSet(): MutableSet<AudioRecordStateListener> = Collections.newSetFromMap(ConcurrentHashMap<AudioRecordStateListener, Boolean>())
}
