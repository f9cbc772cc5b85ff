/*
 * Gathers the voice assistant entry points: building a recognize task from a callback, forwarding
 * start, cancel and release calls to a task, and creating the default audio source. Each
 * forwarding method does nothing when its task is null.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource
import com.peltelin.driver.order_serving.voiceassistant.task.AssistantRecognizeTask

object VoiceAssistantHelper {
    /**
     * Used as a prefix in debug log messages, such as those RecordDataBuffer writes.
     */
    const val TAG = "VoiceAssistantHelper -> "
    fun createAssistantRecognizeTask(callback: IAssistantRecognizeCallback): IAssistantRecognizeTask {
        return AssistantRecognizeTask(callback).build()
    }

    fun performStartAsr(
        task: IAssistantRecognizeTask?,
        timestamp: Long,
        processId: String?,
        priority: Int,
        recognizeTime: Int,
        robotId: Int,
        recognitionList: List<String?>?
    ) {
        task?.startAsr(timestamp, processId, priority, recognizeTime, robotId, recognitionList)
    }

    fun performCancelTask(task: IRecognizeTask?, needCallback: Boolean) {
        task?.cancelRecognizeTask(needCallback)
    }

    fun performRelease(task: IRecognizeTask?) {
        task?.release()
    }

    /**
     * May return null, so callers must check the result before reading audio.
     */
    fun createAudioSource(): IVoiceDataSource? {
        return DefaultAudioSource.create()
    }
}
