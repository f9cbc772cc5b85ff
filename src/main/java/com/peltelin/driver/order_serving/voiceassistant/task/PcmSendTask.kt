/*
 * Streams voice frames from a data source to the speech server on an IO coroutine. startSendData
 * launches one loop, which waits for a source, then polls frames and sends each non-null one. Too
 * many null frames make the loop rebuild the source. stopDataSrc clears the shared source field,
 * which ends the loop. onDestroyTask also cancels the scope, which stops the loop and any wait for
 * a source.
 */
package com.peltelin.driver.order_serving.voiceassistant.task

import com.didi.sdk.audiorecorder.AudioRecorderManager
import com.didi.sdk.business.api.ActivityHelper
import com.didi.sdk.business.api.ApiLogger
import com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantHelper
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource
import com.xiaoju.didispeech.client.DriverSpeechServer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 发送数据的任务，用来轮询数据类
 */
open class PcmSendTask {

    /**
     * 协程
     */
    private val mCoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * 数据源
     */
    private var mVoiceDataSrc: IVoiceDataSource? = null

    /**
     * 发送任务
     */
    private var mSendJob: Job? = null

    /**
     * 重试次数
     */
    private var mRetryCount = 0

    /**
     * 最大的重试
     */
    private val MAX_RETRY_COUNT = 100


    /**
     * Guards the check; the source is set later inside the coroutine, so a running send job also
     * blocks launching another loop.
     */
    @Synchronized
    fun startSendData() {
        // 已经开始发送了
        if (mVoiceDataSrc != null || mSendJob?.isActive == true) return
        ApiLogger.getInstance()
                .info("VoiceAssistantHelper -> ", "PcmSendTask -> startSendData")
        mSendJob = mCoroutineScope.launch {

            // 启动数据源，录音失败时会有重试机制
            startDataSrc()

            // The loop exits when the scope is cancelled or when stopDataSrc, called from another
            // thread, clears the source.
            while (isActive && mVoiceDataSrc != null) {
                val frame = mVoiceDataSrc?.fetchPcm16kVoiceFrame()
                if (frame != null) {
                    try {
                        // 发送数据
                        DriverSpeechServer.getInstance(ActivityHelper.getInstance().getAppContext()).sendPcmData(frame, frame.size)
                    } catch (ex: Exception) {
                        // A failed send is only printed, and the loop goes on to the next frame.
                        ex.printStackTrace()
                    }

                } else {
                    // 录音数据异常
                    if (mRetryCount < MAX_RETRY_COUNT) {
                        // Good frames do not reset the count. The source is rebuilt on the first
                        // null frame after 100 nulls counted since the last start; for example, at
                        // a count of 100, startDataSrc runs and sets the count back to 0.
                        mRetryCount++
                    } else {
                        // 重新启动数据源
                        startDataSrc()
                    }
                }
            }

            // 停止数据
            stopDataSrc()
        }
    }

    /**
     * Clears the old source, then spins with no delay until the recorder reports it is recording
     * and a source is created. If the scope is cancelled first, it ends with no source.
     */
    private fun startDataSrc() {
        ApiLogger.getInstance()
                .info("VoiceAssistantHelper -> ", "PcmSendTask -> startDataSrc")
        // 每次开始录音的时候，清理掉上次的
        stopDataSrc()

        // 等待数据源创建成功
        while (mCoroutineScope.isActive &&
                mVoiceDataSrc == null
        ) {
            if (AudioRecorderManager.getInstance().isRecording()) {
                // 录音机制启动
                mVoiceDataSrc = VoiceAssistantHelper.createAudioSource()
            }
        }
        // 启动数据源
        mVoiceDataSrc?.start()
        // 重置重试次数
        mRetryCount = 0
    }

    /**
     * 停止数据源
     */
    fun stopDataSrc() {
        ApiLogger.getInstance()
                .info("VoiceAssistantHelper -> ", "PcmSendTask -> stopDataSrc")
        mVoiceDataSrc?.stop()
        // Setting the field to null is what stops the send loop, because the loop only runs while
        // a source is set.
        mVoiceDataSrc = null
    }

    /**
     * 任务停止
     */
    fun onDestroyTask() {
        ApiLogger.getInstance()
                .info("VoiceAssistantHelper -> ", "PcmSendTask -> onDestroyTask")
        // 停止数据源
        stopDataSrc()
        // 取消协程
        mCoroutineScope.cancel()
    }
}
