/*
 * Builds one TextToSpeechSynthesizer lazily on the first play and forwards speak, cancel and
 * release to it. init must run before play, because the engine is created from the stored
 * application context. The lifecycle callback is kept in a field so that an engine created later
 * still receives it.
 */
package com.didi.sdk.foundation.tts.engine

import android.content.Context
import com.didi.sdk.foundation.tts.TtsTaskLifecycleCallback

/**
 * TTS 再生プレイヤーのエントリ
 */
object TtsPlayer {

    private lateinit var mContext: Context
    private var mSpeechEngine: TextToSpeechSynthesizer? = null
    private var mListener: TtsTaskLifecycleCallback? = null

    interface Listener {
        fun onNewSegmentComplete(id: Int)
        fun onTTSPlayerError(id: Int)
        fun onSegmentError(id: Int)
    }

    @Synchronized
    fun init(context: Context) {
        mContext = context.applicationContext
    }

    fun play(text: String, taskId: Int, listener: Listener): Boolean {
        if (mSpeechEngine == null) {
            mSpeechEngine = TextToSpeechSynthesizer(mContext)
            mSpeechEngine?.setTaskLifecycleListener(mListener)
        }
        return mSpeechEngine?.speak(text, taskId, listener)!!
    }

    /**
     * Like release, this returns null when no engine exists yet or when the engine call throws.
     */
    fun cancel(taskId: Int): Int? {
        return runCatching {
            mSpeechEngine?.cancel(taskId)
        }.getOrNull()
    }

    fun release(): Unit? {
        return runCatching {
            mSpeechEngine?.release()
        }.getOrNull()
    }

    fun setTaskLifecycleListener(callback: TtsTaskLifecycleCallback?) {
        this.mListener = callback
        mSpeechEngine?.setTaskLifecycleListener(callback)
    }

}
