package com.peltelin.driver.order_serving.voiceassistant.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.peltelin.driver.R

/** The voice assistant's entry on the passenger card: while the assistant listens it says so and tells its host. */
class VoiceAssistantView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    private var visibilityListener: VoiceAssistantCallbacks.VisibilityListener? = null

    init {
        setText(R.string.hh_main_voice_assistant_entry)
    }

    fun setVisibilityListener(listener: VoiceAssistantCallbacks.VisibilityListener) {
        visibilityListener = listener
    }

    fun setListening(listening: Boolean) {
        setText(if (listening) R.string.hh_main_voice_assistant_listening else R.string.hh_main_voice_assistant_entry)
        visibilityListener?.onVisibilityChanged(listening)
    }
}
