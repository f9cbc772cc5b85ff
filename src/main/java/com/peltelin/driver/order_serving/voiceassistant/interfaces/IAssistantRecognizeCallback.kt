package com.peltelin.driver.order_serving.voiceassistant.interfaces

/** Hears the end of a recognize task that was cancelled with a callback wanted. */
interface IAssistantRecognizeCallback {
    fun onCancel()
}
