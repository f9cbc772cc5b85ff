package com.peltelin.driver.order_serving.voiceassistant.task

import com.didi.sdk.business.api.ActivityHelper
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IRecognizeTask
import com.xiaoju.didispeech.client.DriverSpeechServer

/** A voice-assistant recognition: opens a speech-server session and streams the recorder's PCM to it. */
class AssistantRecognizeTask(private val callback: IAssistantRecognizeCallback) : PcmSendTask(), IAssistantRecognizeTask {
    private val server get() = DriverSpeechServer.getInstance(ActivityHelper.getInstance().appContext)

    fun build(): IAssistantRecognizeTask = init() as IAssistantRecognizeTask

    override fun init(): IRecognizeTask = this

    override fun startAsr(timestamp: Long, processId: String?, priority: Int, recognizeTime: Int, robotId: Int, recognitionList: List<String?>?) {
        server.startAsr(processId)
        startSendData()
    }

    override fun cancelRecognizeTask(needCallback: Boolean) {
        onDestroyTask()
        server.stopAsr()
        if (needCallback) callback.onCancel()
    }

    override fun release() {
        server.stopAsr()
        onDestroyTask()
    }
}
