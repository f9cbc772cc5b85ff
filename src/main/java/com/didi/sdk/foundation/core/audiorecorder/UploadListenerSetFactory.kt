/*
 * Creates a new empty upload listener set whose add, remove and contains are each atomic, as they
 * map to single ConcurrentHashMap operations.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object UploadListenerSetFactory {
    @JvmStatic
    fun createUploadListenerSet(): MutableSet<AudioRecordUploadListener> = Collections.newSetFromMap(ConcurrentHashMap<AudioRecordUploadListener, Boolean>())
}
