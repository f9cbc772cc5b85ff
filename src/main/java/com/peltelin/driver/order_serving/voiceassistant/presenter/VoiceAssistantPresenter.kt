package com.peltelin.driver.order_serving.voiceassistant.presenter

import android.content.Context
import android.view.View
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantHelper
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.view.VoiceAssistantView

/**
 * The voice-assistant entry of the serving page: a tap runs a recognition (the recorder's PCM goes to the
 * speech server), another tap cancels it; leaving the page cancels and releases it.
 */
class VoiceAssistantPresenter(private val context: Context) {
    private var view: VoiceAssistantView? = null
    private var task: IAssistantRecognizeTask? = null

    fun setView(view: VoiceAssistantView) {
        this.view = view
    }

    fun onCreatePage() {
        view?.visibility = View.VISIBLE
        view?.setOnClickListener { if (task == null) startRecognize() else VoiceAssistantHelper.performCancelTask(task, true) }
    }

    private fun startRecognize() {
        task = VoiceAssistantHelper.createAssistantRecognizeTask(object : IAssistantRecognizeCallback {
            override fun onCancel() {
                VoiceAssistantHelper.performRelease(task)
                task = null
                view?.setListening(false)
            }
        })
        view?.setListening(true)
        VoiceAssistantHelper.performStartAsr(task, System.currentTimeMillis(), OrderCache.getInstance().currentOrder?.mOrderId, 0, 0, 0, null)
    }

    fun onDestroyPage() {
        VoiceAssistantHelper.performCancelTask(task, false)
        VoiceAssistantHelper.performRelease(task)
        task = null
        view = null
    }
}
