/*
 * Wraps a recording buffer as a voice data source: start, stop and frame fetches all pass to that
 * buffer. create() builds the buffer first and returns null if that fails.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource

/**
 * 默认的本地录音数据源
 *
 */
class DefaultAudioSource private constructor() : IVoiceDataSource {

    /**
     * 录音
     */
    private var mVoiceBuffer: RecordDataBuffer? = null

    override fun start() {
        mVoiceBuffer?.start()
    }

    override fun stop() {
        mVoiceBuffer?.stop()
    }

    override fun fetchPcm16kVoiceFrame(): ByteArray? {
        return mVoiceBuffer?.getFrame()
    }

    companion object {

        fun create(): DefaultAudioSource? {
            // A null from the buffer factory makes create() return null, so a source is never
            // built without a buffer.
            val recordBuff = RecordDataBuffer.create() ?: return null
            return DefaultAudioSource().apply {
                mVoiceBuffer = recordBuff
            }
        }
    }
}
