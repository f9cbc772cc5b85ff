/*
 * Creates a new, empty set of duration listeners backed by a ConcurrentHashMap, so threads can add
 * and remove listeners without extra locking.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object DurationListenerSetFactory {
    @JvmStatic
    fun createDurationListenerSet(): MutableSet<AudioRecordDurationListener> = Collections.newSetFromMap(ConcurrentHashMap<AudioRecordDurationListener, Boolean>())
}
