package com.didi.sdk.foundation.core.audiorecorder.delegate

import android.content.Context
import android.util.Log
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizEventTracker
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizLogger
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService
import java.io.File

/*
 * Null-safe forwarders to the host's managers: each reads the current service config's manager at
 * call time and does nothing (or answers empty) while there is none.
 */

class BizLoggerDelegate(private val logger: () -> BizLogger?) {
    fun log(message: String) {
        logger()?.log(message) ?: Log.i("AudioRecord", message)
    }

    fun info(message: String) = log(message)

    fun logInfo(message: String) = log(message)
}

class BizEventTrackerDelegate(private val tracker: () -> BizEventTracker?) {
    private var context: Context? = null

    fun setContext(context: Context) {
        this.context = context
    }

    fun init(context: Context) = track("audio_record_init", mapOf("package" to context.packageName))

    fun init(recordConfig: AudioRecordConfig) = track("audio_record_config", mapOf("config" to recordConfig.toString()))

    fun track(name: String, params: Map<String, Any>) {
        tracker()?.trackEvent(name, params)
    }
}

class BizPassportManagerDelegate(private val manager: () -> BizPassportManager?) {
    fun getUserBusinessId(): String? = manager()?.userBusinessId

    fun getUserId(): String? = manager()?.userId

    fun getUserPhone(): String? = manager()?.userPhone

    fun getUserToken(): String? = manager()?.userToken
}

class BizOrderServingManagerDelegate(private val manager: () -> BizOrderServingManager?) {
    fun isOrderServing(): Boolean = manager()?.isOrderServing ?: false

    fun getServingOrder(): BizOrder? = manager()?.servingOrder
}

class BizOnlineStateManagerDelegate(private val manager: () -> BizOnlineStateManager?) {
    fun isOnline(): Boolean = manager()?.isOnline ?: false
}

class BizViewServiceDelegate(private val service: () -> BizViewService?) {
    fun getViewService(): BizViewService? = service()
}

class BizTtsServiceDelegate(private val service: () -> TtsService?) {
    fun addListener(listener: TtsService.TtsListener) {
        service()?.addTtsListener(listener)
    }

    fun removeListener(listener: TtsService.TtsListener) {
        service()?.removeTtsListener(listener)
    }
}

class BizAudioUploaderDelegate(private val uploader: () -> BizAudioUploader?) {
    /** False when the host gave no uploader; the file then stays for a later resume. */
    fun upload(file: File, orderId: String?, callback: BizAudioUploader.UploadCallback): Boolean {
        val target = uploader() ?: return false
        target.upload(file, orderId, callback)
        return true
    }
}
