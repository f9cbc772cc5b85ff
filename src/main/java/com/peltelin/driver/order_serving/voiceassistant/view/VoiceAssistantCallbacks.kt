package com.peltelin.driver.order_serving.voiceassistant.view

/** What the voice-assistant view tells its host. */
interface VoiceAssistantCallbacks {
    /** isGone is true while the assistant listens, so the card's other rows are to be gone. */
    interface VisibilityListener {
        fun onVisibilityChanged(isGone: Boolean)
    }
}
