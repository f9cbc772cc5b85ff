/*
 * Forwards TTS audio from the BizTtsServiceDelegate into the multiprocess audio record service
 * client, and stops that client when the current TTS task ends. doInit binds the client and
 * registers this listener. deInit unregisters it, then stops and releases the client, so doInit
 * must run first. Each chunk and each stop is delayed by transferDelay milliseconds and then
 * posted again through ThreadUtils.
 */
package com.didi.sdk.foundation.core.audiorecorder.ace

import com.didi.sdk.audiorecorder.service.multiprocess.client.AudioRecordServiceClient
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizTtsServiceDelegate
import com.didi.sdk.tools.utils.ThreadUtils

class AudioRecordAceHelper(_ttsService: BizTtsServiceDelegate) :
        AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener {
    private var currTaskId = 0
    private var canceledTaskId = 0
    private val ttsService = _ttsService

    // 转发tts数据到录音service层的延迟
    private val transferDelay = 20L

    /**
     * 初始化
     */
    fun doInit() {
        AudioRecordBizHolder.logger.log("AudioRecordAceHelper -> 初始化")
        AudioRecordServiceClient.instance.bind()
        ttsService.addListener(this)
    }

    /**
     * 反初始化
     */
    fun deInit() {
        AudioRecordBizHolder.logger.log("AudioRecordAceHelper -> 反初始化")
        ttsService.removeListener(this)
        AudioRecordServiceClient.instance.stop()
        AudioRecordServiceClient.instance.release()
    }

    /**
     * Stores the task as current before filtering, so even a dropped chunk updates currTaskId.
     * Data is written only if it is non-empty, len is positive and the task has not already been
     * stopped.
     */
    override fun onTtsStart(taskId: Int, ttsData: ByteArray?, len: Int) {
        this.currTaskId = taskId
        if (ttsData != null && ttsData.isNotEmpty() && len > 0
                && canceledTaskId != taskId) {
            writeData(ttsData, len)
        }
    }

    /**
     * Only a stop for the current task counts. With task 5 current, onTtsStop(4) does nothing.
     * onTtsStop(5) marks task 5 as canceled and resets current to -1, so later onTtsStart(5, ...)
     * chunks are dropped.
     */
    override fun onTtsStop(taskId: Int) {
        if (currTaskId == taskId) {
            canceledTaskId = taskId
            currTaskId = -1
            scheduleStop()
        }
    }

    /**
     * 转发数据
     */
    private fun writeData(data: ByteArray, len: Int) {
        ThreadUtils.postDelayed({
            postWriteData(data, len)
        }, transferDelay)
    }

    private fun postWriteData(data: ByteArray, len: Int) {
        ThreadUtils.post {
            writeToService(data, len)
        }
    }

    private fun writeToService(data: ByteArray, len: Int) {
        AudioRecordServiceClient.instance.write(data, 0, len)
    }

    private fun scheduleStop() {
        ThreadUtils.postDelayed({
            postStop()
        }, transferDelay)
    }

    private fun postStop() {
        ThreadUtils.post {
            stop()
        }
    }

    private fun stop() {
        AudioRecordServiceClient.instance.stop()
    }
}
