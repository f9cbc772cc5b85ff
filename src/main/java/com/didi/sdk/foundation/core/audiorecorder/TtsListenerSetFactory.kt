/*
 * Builds an empty set of TTS listeners backed by ConcurrentHashMap, so its size is only an
 * estimate while other threads change it.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object TtsListenerSetFactory {
    /**
     * The map is created inline, so no code can reach it and all access goes through the returned
     * set.
     */
    @JvmStatic
    fun createTtsListenerSet(): MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener> =
            Collections.newSetFromMap(ConcurrentHashMap<AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener, Boolean>())
}
