/*
 * Acts as a process-wide holder for the audio recording feature's injected dependencies and the
 * most recent recording order. doInit stores every delegate and supplier, and it must run before
 * any getter or the logger property is used, because reading an unset lateinit field throws
 * UninitializedPropertyAccessException. The passport and order getters forward each call to their
 * delegates rather than caching results. The latest-order cache starts as null and changes only
 * through updateLatestRecordOrderCache.
 */
package com.didi.sdk.foundation.core.audiorecorder

import android.content.Context
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizAudioUploaderDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizEventTrackerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizLoggerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.recorder.RecordFlags

object AudioRecordBizHolder {

    /**
     * Stored as a supplier, so each getAppContext call invokes it again instead of keeping one
     * captured Context.
     */
    private lateinit var _context: () -> Context

    private lateinit var _isDebuggable: () -> Boolean

    private lateinit var _logger: BizLoggerDelegate

    private lateinit var _eventTracker: BizEventTrackerDelegate

    private lateinit var _listenerDispatcher: AudioRecordListenerDispatcher

    private lateinit var _recordConfig: AudioRecordConfig

    private lateinit var _passportManager: BizPassportManagerDelegate

    private lateinit var _orderServingManager: BizOrderServingManagerDelegate

    private lateinit var _uploadService: BizAudioUploaderDelegate

    /**
     * 最近一次开启录音的订单
     */
    private var _latestRecordOrder: BizOrder? = null

    /**
     * Assigns all nine fields; calling it again replaces every previously stored dependency.
     */
    fun doInit(
        context: () -> Context,
        isDebuggable: () -> Boolean,
        logger: BizLoggerDelegate,
        eventTracker: BizEventTrackerDelegate,
        listenerDispatcher: AudioRecordListenerDispatcher,
        recordConfig: AudioRecordConfig,
        passportManager: BizPassportManagerDelegate,
        orderServingManager: BizOrderServingManagerDelegate,
        uploadService: BizAudioUploaderDelegate
    ) {
        _context = context
        _isDebuggable = isDebuggable
        _logger = logger
        _eventTracker = eventTracker
        _listenerDispatcher = listenerDispatcher
        _recordConfig = recordConfig
        _passportManager = passportManager
        _orderServingManager = orderServingManager
        _uploadService = uploadService
    }

    fun getAppContext() : Context = _context.invoke()

    fun isDebuggable(): Boolean = _isDebuggable.invoke()

    /**
     * updateLatestRecordOrderCache logs through this property, so that method also requires doInit
     * to have run first.
     */
    val logger get() = _logger

    fun getEventTracker() = _eventTracker

    fun getListenerDispatcher() = _listenerDispatcher

    fun getRecordConfig() = _recordConfig

    fun getUserBusinessId(): String? = _passportManager.getUserBusinessId()

    fun getUserId(): String? = _passportManager.getUserId()

    fun getUserPhone(): String? = _passportManager.getUserPhone()

    fun getUserToken(): String? = _passportManager.getUserToken()

    fun isOrderServing(): Boolean = _orderServingManager.isOrderServing()

    /**
     * Returns whatever the order delegate currently reports, which may be null.
     */
    fun isServingOrder(): BizOrder? = _orderServingManager.getServingOrder()

    fun getUploadService() = _uploadService

    /**
     * Stays null until updateLatestRecordOrderCache is first called.
     */
    fun getLatestRecordOrder() = _latestRecordOrder

    /**
     * Gives null both when no order has been cached and when the cached order's id is null.
     */
    fun getLatestRecordOrderId(): String? = _latestRecordOrder?.getOrderId()

    /**
     * Kotlin's default lazy mode is synchronized, so a single RecordFlags instance is created on
     * the first getRecordFlags call and shared after that.
     */
    private val recordFlagsDelegate = lazy { RecordFlags() }

    // 懒加载访问器函数
    private fun lazyRecordFlags() = recordFlagsDelegate.value

    // 对外暴露 的访问入口
    fun getRecordFlags() = lazyRecordFlags()

    // TODO: 考虑并发缓存问题
    fun updateLatestRecordOrderCache(order: BizOrder) {
        // Calls each of the order's getters to build the log line before the order is stored.
        logger.logInfo("AudioRecordBizHolder -> 更新订单缓存：" +
                "订单id = ${order.getOrderId()}, 业务线id = ${order.getBusinessId()}," +
                "是否允许录音 = ${order.isRecordAllowed()}," +
                "目标录音时长 = ${order.getTargetRecordDuration()}," +
                "是否拼车单 = ${order.isCarpool()}," +
                "订单是否已结束 = ${order.isOrderFinished()}," +
                "行程是否已结束 = ${order.isTripFinished()}")
        // Overwrites any earlier order without comparing the two, so passing the same order twice
        // simply stores it again.
        _latestRecordOrder = order
    }

}
