package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import java.io.File

/**
 * Hands the recorder's events to the registered API listeners, and the host managers' events
 * (login, online, order, trip, TTS) to the recorder's parts. attach() hooks it on the host
 * managers; nothing is handed on before start().
 */
class AudioRecordListenerDispatcher(
    private val passportManager: () -> BizPassportManager?,
    private val onlineStateManager: () -> BizOnlineStateManager?,
    private val orderServingManager: () -> BizOrderServingManager?,
    private val ttsService: () -> TtsService?
) : BizPassportManager.LoginStateChangedListener,
    BizOnlineStateManager.OnlineStateChangedListener,
    BizOrderServingManager.OrderOrStateChangedListener,
    BizOrderServingManager.TravelServingStateChangedListener {

    private val durationListeners = DurationListenerSetFactory.createDurationListenerSet()
    private val errorListeners = ErrorListenerSetFactory.createErrorListenerSet()
    private val stateListeners = StateListenerSetFactory.createStateListenerSet()
    private val uploadListeners = UploadListenerSetFactory.createUploadListenerSet()
    private val loginListeners = LoginStateListenerSetFactory.createLoginStateListenerSet()
    private val onlineListeners = OnlineStateListenerSetFactory.createOnlineStateListenerSet()
    private val orderListeners = OrderStateListenerSetFactory.createOrderStateListenerSet()
    private val travelListeners = TravelServingListenerSetFactory.createTravelServingListenerSet()
    private val ttsListeners = TtsListenerSetFactory.createTtsListenerSet()

    @Volatile
    private var started = false

    private val ttsForwarder = object : TtsService.TtsListener {
        override fun onTtsStart(taskId: Int, ttsData: ByteArray?, len: Int) {
            if (started) ttsListeners.forEach { it.onTtsStart(taskId, ttsData, len) }
        }

        override fun onTtsStop(taskId: Int) {
            if (started) ttsListeners.forEach { it.onTtsStop(taskId) }
        }
    }

    fun register(listener: AudioRecordDurationListener) = durationListeners.add(listener)
    fun register(listener: AudioRecordErrorListener) = errorListeners.add(listener)
    fun register(listener: AudioRecordStateListener) = stateListeners.add(listener)
    fun register(listener: AudioRecordUploadListener) = uploadListeners.add(listener)
    fun register(listener: BizPassportManager.LoginStateChangedListener) = loginListeners.add(listener)
    fun register(listener: BizOnlineStateManager.OnlineStateChangedListener) = onlineListeners.add(listener)
    fun register(listener: BizOrderServingManager.OrderOrStateChangedListener) = orderListeners.add(listener)
    fun register(listener: BizOrderServingManager.TravelServingStateChangedListener) = travelListeners.add(listener)
    fun register(listener: TtsService.TtsListener) = ttsListeners.add(listener)

    fun unregister(listener: AudioRecordDurationListener) = durationListeners.remove(listener)
    fun unregister(listener: AudioRecordErrorListener) = errorListeners.remove(listener)
    fun unregister(listener: AudioRecordStateListener) = stateListeners.remove(listener)
    fun unregister(listener: AudioRecordUploadListener) = uploadListeners.remove(listener)

    /** Hooks on the current host managers. */
    fun attach() {
        passportManager()?.addLoginStateChangedListener(this)
        onlineStateManager()?.addOnlineStateChangedListener(this)
        orderServingManager()?.addOrderOrStateChangedListener(this)
        orderServingManager()?.addTravelServingStateChangedListener(this)
        ttsService()?.addTtsListener(ttsForwarder)
    }

    fun start() {
        started = true
    }

    override fun onLoginStateChanged(login: Boolean) {
        if (started) loginListeners.forEach { it.onLoginStateChanged(login) }
    }

    override fun onOnlineStateChanged(online: Boolean) {
        if (started) onlineListeners.forEach { it.onOnlineStateChanged(online) }
    }

    override fun onOrderOrStateChanged(order: BizOrder) {
        if (started) orderListeners.forEach { it.onOrderOrStateChanged(order) }
    }

    override fun onTravelServingStateChanged(serving: Boolean, order: BizOrder?) {
        if (started) travelListeners.forEach { it.onTravelServingStateChanged(serving, order) }
    }

    fun dispatchDuration(durationInMillis: Long) {
        if (started) durationListeners.forEach { it.onRecordDuration(durationInMillis) }
    }

    fun dispatchError(code: Int, message: String) {
        if (started) errorListeners.forEach { it.onRecordError(code, message) }
    }

    fun dispatchState(state: Int) {
        if (started) stateListeners.forEach { it.onRecordStateChanged(state) }
    }

    fun dispatchUpload(orderId: String?, file: File, success: Boolean) {
        if (started) uploadListeners.forEach { it.onUploadResult(orderId, file, success) }
    }
}
