package com.didi.sdk.foundation.core.audiorecorder.recorder

import com.didi.sdk.audiorecorder.AudioRecorder
import com.didi.sdk.audiorecorder.helper.recorder.Supporter
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder
import com.didi.sdk.foundation.core.audiorecorder.ace.AudioRecordAceHelper
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.call_state_receiver.CallStateReceiver
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizTtsServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import java.io.File
import java.io.FileOutputStream

/**
 * The recorder's state machine: the microphone's 16 kHz PCM goes into one file per order
 * (`<orderId>_<time>.pcm`), a stop or a slice closes the file and uploads it, a trip's start and
 * end start and stop the recording. Files whose upload failed stay until resumeUploadTasks.
 */
class AudioRecorderController(
    private val permissionChecker: MicPermissionChecker,
    private val passportManager: BizPassportManagerDelegate,
    private val onlineStateManager: BizOnlineStateManagerDelegate,
    private val orderServingManager: BizOrderServingManagerDelegate,
    ttsService: BizTtsServiceDelegate
) : Supporter.Pcm16kConsumer, BizOrderServingManager.TravelServingStateChangedListener {

    private val aceHelper = AudioRecordAceHelper(ttsService)
    private val uploading = HashSet<File>()

    @Volatile
    private var state = AudioRecordStateListener.STATE_IDLE
    private var orderId: String? = null
    private var file: File? = null
    private var out: FileOutputStream? = null
    private var recordedBytes = 0L
    private var targetDuration = 0L

    private val dispatcher get() = AudioRecordBizHolder.getListenerDispatcher()
    private val dir get() = File(AudioRecordBizHolder.getAppContext().filesDir, "audio_record")

    fun isRecording() = state == AudioRecordStateListener.STATE_RECORDING

    fun prepare() {
        dispatcher.register(this)
        aceHelper.doInit()
    }

    /** Drops the state of a recording left from before; its file stays for resumeUploadTasks. */
    @Synchronized
    fun reset() {
        detachMic()
        closeFile()
        state = AudioRecordStateListener.STATE_IDLE
    }

    @Synchronized
    fun start(durationInMillis: Long) {
        if (isRecording()) return
        if (CallStateReceiver.isCalling(AudioRecordBizHolder.getAppContext())) {
            dispatcher.dispatchError(AudioRecordErrorListener.ERROR_IN_CALL, "in a phone call")
            return
        }
        if (state == AudioRecordStateListener.STATE_IDLE) {
            val order = orderServingManager.getServingOrder()
            order?.let { AudioRecordBizHolder.updateLatestRecordOrderCache(it) }
            orderId = order?.getOrderId()
            if (!openFile()) return
        }
        targetDuration = durationInMillis
        AudioRecorder.getInstance().addPcm16kConsumer(this)
        AudioRecorder.getInstance().start()
        setState(AudioRecordStateListener.STATE_RECORDING)
    }

    @Synchronized
    fun pause() {
        if (!isRecording()) return
        detachMic()
        setState(AudioRecordStateListener.STATE_PAUSED)
    }

    @Synchronized
    fun stop() {
        if (state == AudioRecordStateListener.STATE_IDLE) return
        detachMic()
        closeFile()?.let { upload(it, orderId) }
        AudioRecordBizHolder.getRecordFlags().startedByTrip = false
        setState(AudioRecordStateListener.STATE_IDLE)
    }

    /** Closes the current file for upload and goes on recording into a new one. */
    @Synchronized
    fun slice() {
        if (state == AudioRecordStateListener.STATE_IDLE) return
        closeFile()?.let { upload(it, orderId) }
        openFile()
    }

    @Synchronized
    fun resumeUploadTasks() {
        dir.listFiles { f -> f.name.endsWith(".pcm") && f != file }?.forEach {
            upload(it, it.name.substringBeforeLast('_').ifEmpty { null })
        }
    }

    @Synchronized
    override fun onPcm16kFeed(bytes: ByteArray, length: Int) {
        val stream = out ?: return
        stream.write(bytes, 0, length)
        recordedBytes += length
        val duration = recordedBytes / BYTES_PER_MILLI
        dispatcher.dispatchDuration(duration)
        if (targetDuration in 1..duration) stop()
    }

    override fun setPcm16kProvider(provider: Supporter.Pcm16kProvider) {}

    override fun onTravelServingStateChanged(serving: Boolean, order: BizOrder?) {
        val flags = AudioRecordBizHolder.getRecordFlags()
        if (serving && order != null && order.isRecordAllowed() && permissionChecker.isGranted()) {
            flags.startedByTrip = true
            start(order.getTargetRecordDuration())
        } else if (!serving && flags.startedByTrip) {
            stop()
        }
    }

    private fun setState(newState: Int) {
        state = newState
        dispatcher.dispatchState(newState)
    }

    private fun detachMic() {
        AudioRecorder.getInstance().removePcm16kConsumer(this)
        AudioRecorder.getInstance().stop()
    }

    private fun openFile(): Boolean = try {
        dir.mkdirs()
        val next = File(dir, "${orderId ?: ""}_${System.currentTimeMillis()}.pcm")
        out = FileOutputStream(next)
        file = next
        recordedBytes = 0
        true
    } catch (e: Exception) {
        dispatcher.dispatchError(AudioRecordErrorListener.ERROR_FILE, e.toString())
        false
    }

    private fun closeFile(): File? {
        runCatching { out?.close() }
        out = null
        return file.also { file = null }
    }

    private fun upload(target: File, order: String?) {
        if (!uploading.add(target)) return
        val started = AudioRecordBizHolder.getUploadService().upload(target, order, object : BizAudioUploader.UploadCallback {
            override fun onSuccess(response: BizAudioUploader.UploadResponse) = done(response.errno == 0)

            override fun onFailure() = done(false)

            private fun done(success: Boolean) {
                synchronized(this@AudioRecorderController) { uploading.remove(target) }
                if (success) target.delete()
                dispatcher.dispatchUpload(order, target, success)
            }
        })
        if (!started) uploading.remove(target)
    }

    private companion object {
        // 16 kHz, 16-bit mono
        const val BYTES_PER_MILLI = 32L
    }
}
