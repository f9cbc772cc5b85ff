package com.peltelin.driver.order_serving.voiceassistant.presenter

import android.content.Context
import android.view.View
import com.peltelin.driver.order_serving.voiceassistant.view.VoiceAssistantView

/** The voice-assistant entry of the serving page: its row stays hidden until the assistant listens. */
class VoiceAssistantPresenter(private val context: Context) {
    private var view: VoiceAssistantView? = null

    fun setView(view: VoiceAssistantView) {
        this.view = view
    }

    fun onCreatePage() {
        view?.visibility = View.GONE
    }

    fun onDestroyPage() {
        view = null
    }
}
