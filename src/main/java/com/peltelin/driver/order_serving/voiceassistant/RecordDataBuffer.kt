/*
 * Collects 16 kHz PCM frames from the shared AudioRecorder into a queue so a reader can pull them
 * one at a time. start registers this object as a consumer and stop unregisters it, and the
 * started flag gates both calls and getFrame. The cache is emptied on each change of state.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.didi.sdk.audiorecorder.AudioRecorder
import com.didi.sdk.audiorecorder.helper.recorder.Supporter
import com.didi.sdk.business.api.ApiLogger
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

internal class RecordDataBuffer private constructor(): Supporter.Pcm16kConsumer {

    companion object {
        /**
         * Returns null when the recorder is not ready, so callers must handle a missing buffer.
         */
        fun create() : RecordDataBuffer? {
            return if (AudioRecorder.getInstance().isReady()) {
                RecordDataBuffer()
            } else {
                null
            }
        }
    }

    private val cache = LinkedBlockingDeque<ByteArray>()
    private val startedFlag = AtomicBoolean(false)

    /**
     * Waits up to one second for the next frame. Yields null when stopped, on timeout, or if the
     * wait throws, for example on interrupt.
     */
    fun getFrame() : ByteArray? {
        if (startedFlag.get()) {
            try {
                return cache.poll(1000L, TimeUnit.MILLISECONDS)
            } catch (e: Exception) {
                // ignore
            }
        }
        return null
    }

    override fun setPcm16kProvider(pcm16kProvider: Supporter.Pcm16kProvider) {
        // do nothing
    }

    /**
     * The length argument is ignored, so each queued array is taken whole as one frame.
     */
    override fun onPcm16kFeed(bytes: ByteArray, length: Int) {
        // don't copy bytes
        cache.add(bytes)
    }

    fun start() {
        if (!startedFlag.get()) {
            cache.clear()
            ApiLogger.getInstance().debug(VoiceAssistantHelper.TAG, "DefaultAudioSource -> RecordDataBuffer start")
            startedFlag.set(true)
            AudioRecorder.getInstance().addPcm16kConsumer(this)
        }
    }

    fun stop() {
        if (startedFlag.get()) {
            ApiLogger.getInstance().debug(VoiceAssistantHelper.TAG, "DefaultAudioSource -> RecordDataBuffer stop")
            startedFlag.set(false)
            AudioRecorder.getInstance().removePcm16kConsumer(this)
            // Clearing after removing the consumer drops any frames fed before removal took
            // effect.
            cache.clear()
        }
    }
}
