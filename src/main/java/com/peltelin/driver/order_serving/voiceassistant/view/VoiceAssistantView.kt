package com.peltelin.driver.order_serving.voiceassistant.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.peltelin.driver.R

/** The voice assistant's row on the passenger card: it shows while the assistant listens and tells its host. */
class VoiceAssistantView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    private var visibilityListener: VoiceAssistantCallbacks.VisibilityListener? = null

    init {
        setText(R.string.hh_main_voice_assistant_listening)
    }

    fun setVisibilityListener(listener: VoiceAssistantCallbacks.VisibilityListener) {
        visibilityListener = listener
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        visibilityListener?.onVisibilityChanged(visibility == View.VISIBLE)
    }
}
