/*
 * Implements the recording service registered through the SPI ServiceProvider annotation, as a
 * facade that forwards calls to a recorder controller, a microphone permission checker and a
 * listener dispatcher. Each business dependency is wrapped in a delegate that reads the stored
 * serviceConfig through a lambda at call time, so the delegates exist from construction and follow
 * whatever config init last stored. The three core components are built lazily, first inside init.
 * Until init sets the flag, the other public methods do nothing or return false.
 */
package com.didi.sdk.foundation.core.audiorecorder

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceProvider
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionScene
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizAudioUploaderDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizEventTrackerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizLoggerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizTtsServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import com.didi.sdk.foundation.core.audiorecorder.recorder.AudioRecorderController
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 录音服务内核实现，内核服务和模块中间的粘连关系需要全部加载这里。
 *
 */
@ServiceProvider(AudioRecordServiceProvider::class)
internal class AudioRecordServiceProviderImpl :
    AudioRecordServiceProvider {

    // 外部依赖
    private var serviceConfig: AudioRecordServiceConfig? = null

    // 录音内核内部组件
    // 录音监听器的分发器
    private val listenerDispatcherDelegate by lazy {
        // The dispatcher gets lambdas over the raw bizManagers rather than the delegates, so each
        // read sees the current config and yields null before init or when a manager is absent.
        AudioRecordListenerDispatcher(
            { serviceConfig?.bizManagers?.passportManager },
            { serviceConfig?.bizManagers?.onlineStateManager },
            { serviceConfig?.bizManagers?.orderServingManager },
            { serviceConfig?.bizManagers?.ttsService })
    }

    // 麦克风权限检查
    private val permissionCheckerDelegate by lazy {
        // The activity is supplied as a lambda so the one in the current config is used. This
        // block runs on first access, after the constructor has assigned the delegate fields
        // declared below; an eager initializer here would run before they are set.
        MicPermissionChecker(
            { serviceConfig?.activity },
            passportManager,
            onlineStateManager,
            orderServingManager,
            viewService
        )
    }

    // 录音控制器
    private val recorderDelegate by lazy {
        // Takes permissionChecker, so the first access to the recorder also builds the checker.
        AudioRecorderController(
            permissionChecker,
            passportManager,
            onlineStateManager,
            orderServingManager,
            ttsService
        )
    }

    // 业务依赖的代理实例
    private val eventTracker =
        BizEventTrackerDelegate { serviceConfig?.bizManagers?.eventTracker }
    /**
     * Like every delegate here, this one stores only a lambda over serviceConfig, so replacing the
     * config in init redirects it without rebuilding it.
     */
    private val logger =
        BizLoggerDelegate { serviceConfig?.bizManagers?.logger }
    private val passportManager =
        BizPassportManagerDelegate { serviceConfig?.bizManagers?.passportManager }
    private val onlineStateManager =
        BizOnlineStateManagerDelegate { serviceConfig?.bizManagers?.onlineStateManager }
    private val orderServingManager =
        BizOrderServingManagerDelegate { serviceConfig?.bizManagers?.orderServingManager }
    private val viewService =
        BizViewServiceDelegate { serviceConfig?.bizManagers?.viewService }
    private val ttsService =
        BizTtsServiceDelegate { serviceConfig?.bizManagers?.ttsService }
    private val uploader =
        BizAudioUploaderDelegate { serviceConfig?.bizManagers?.uploader }

    // 初始化flag
    private val initFlag = AtomicBoolean(false)


    // ————————————————————— 内部依赖管理相关，通过代理获取 ————————————————————————————————————————
    private val listenerDispatcher: AudioRecordListenerDispatcher get() = listenerDispatcherDelegate
    private val permissionChecker: MicPermissionChecker get() = permissionCheckerDelegate
    private val recorder: AudioRecorderController get() = recorderDelegate


    // —————————————————————————— 数据上下文 ——————————————————————————————————————————————————————
    override fun isInitialized(): Boolean {
        return initFlag.get()
    }

    override fun isRecording(): Boolean {
        // The flag is checked first so that a query before init does not trigger the lazy
        // construction of the controller and checker.
        if (!isInitialized()) return false
        return recorder.isRecording()
    }


    // —————————————————————————— 普通录音 ———————————————————————————————————————————————————————
    override fun startRecord() {
        startRecord(0L)
    }

    override fun startRecord(durationInMillis: Long) {
        // This check also serves as the init guard, because isMicPermissionGranted returns false
        // before init; an uninitialized call only logs and returns.
        if (!isMicPermissionGranted()) {
            logger.info("触发开始录音失败（无麦克风权限）")
            return
        }
        recorder.start(durationInMillis)
    }

    override fun pauseRecord() {
        if (!isInitialized()) return
        // Pause, stop and the methods below share the same guard: before init they return without
        // touching the lazy components.
        recorder.pause()
    }

    override fun stopRecord() {
        if (!isInitialized()) return
        recorder.stop()
    }


    // ————————————————————————— 录音事件监听-时长 ————————————————————————————————————————————————
    override fun registerRecordDurationListener(listener: AudioRecordDurationListener) {
        // Listeners registered before init are dropped, not queued, so callers must register after
        // init has completed.
        if (!isInitialized()) return
        listenerDispatcher.register(listener)
    }

    override fun unregisterRecordDurationListener(listener: AudioRecordDurationListener) {
        if (!isInitialized()) return
        // The four listener types all go through the same dispatcher register and unregister
        // calls, each chosen by overload on the listener type.
        listenerDispatcher.unregister(listener)
    }


    // ————————————————————————— 录音事件监听-异常 ———————————————————————————————————————————————
    override fun registerRecordErrorListener(listener: AudioRecordErrorListener) {
        if (!isInitialized()) return
        listenerDispatcher.register(listener)
    }

    override fun unregisterRecordErrorListener(listener: AudioRecordErrorListener) {
        if (!isInitialized()) return
        listenerDispatcher.unregister(listener)
    }


    // ————————————————————————— 录音事件监听-状态 ———————————————————————————————————————————————
    override fun registerRecordStateListener(listener: AudioRecordStateListener) {
        if (!isInitialized()) return
        listenerDispatcher.register(listener)
    }

    override fun unregisterRecordStateListener(listener: AudioRecordStateListener) {
        if (!isInitialized()) return
        listenerDispatcher.unregister(listener)
    }


    // ———————————————————— 录音事件监听-上传 ————————————————————————————————————————————————
    override fun registerRecordUploadListener(listener: AudioRecordUploadListener) {
        if (!isInitialized()) return
        listenerDispatcher.register(listener)
    }

    override fun unregisterRecordUploadListener(listener: AudioRecordUploadListener) {
        if (!isInitialized()) return
        listenerDispatcher.unregister(listener)
    }


    // ———————————————————————————— 录音功能增强 ——————————————————————————————————————————————————
    override fun resumeUploadTasks() {
        if (!isInitialized()) return
        // Forwards to the controller only once the service is initialized.
        recorder.resumeUploadTasks()
    }

    override fun sliceAudioFile() {
        if (!isInitialized()) return
        // Slicing is delegated to the controller; before init the call is ignored.
        recorder.slice()
    }


    // ———————————————————————————— 麦克风权限处理 ——————————————————————————————————————————————————
    override fun isMicPermissionGranted(): Boolean {
        if (!isInitialized()) return false
        return permissionChecker.isGranted()
    }

    override fun requestMicPermission(
        curPage: FragmentActivity?,
        callback: MicPermissionCheckCallback?
    ) {
        // Forwards with scene 0; the init guard is applied in the scene overload.
        requestMicPermission(0, curPage, callback)
    }

    override fun checkMicPermission(
        @MicPermissionScene scene: Int,
        curPage: FragmentActivity?,
        callback: MicPermissionCheckCallback?
    ) {
        if (!isInitialized()) return
        // The scene, page and callback are passed unchanged, including nulls.
        permissionChecker.check(scene, curPage, callback)
    }

    override fun requestMicPermission(
        @MicPermissionScene scene: Int,
        curPage: FragmentActivity?,
        callback: MicPermissionCheckCallback?
    ) {
        if (!isInitialized()) return
        permissionChecker.request(scene, curPage, callback)
    }


    // ———————————————————————————— 录音核心初始化相关管理 ——————————————————————————————————————————————
    /**
     * 录音服务初始化
     * @param recordConfig      录音本身的配置项
     * @param serviceConfig     录音服务的配置项
     */
    @Synchronized
    override fun init(
        recordConfig: AudioRecordConfig,
        serviceConfig: AudioRecordServiceConfig,
    ) {
        // Work is done only when the new config is unequal to the stored one, so repeating init
        // with an equal serviceConfig does nothing, even if recordConfig differs: init(a, c1) then
        // init(b, c1) leaves a in effect.
        if (this.serviceConfig != serviceConfig) {
            // Stored before the steps below so that every delegate lambda already resolves against
            // the new config while they run.
            this.serviceConfig = serviceConfig

            logger.info("录音服务初始化：配置刷新开始：$recordConfig")

            // 先填充Bean管理器代理对象的上下文信息
            AudioRecordBizHolder.doInit(
                { serviceConfig.context },
                { serviceConfig.isDebuggable },
                logger,
                eventTracker,
                listenerDispatcher,
                recordConfig,
                passportManager,
                orderServingManager,
                uploader
            )

            // 为不同模块初始化
            eventTracker.setContext(serviceConfig.context)
            // The tracker gets the context first and is initialized with the record config later,
            // after the recorder is ready.
            eventTracker.init(serviceConfig.context)

            // 初始化录音监听器分发的链接和分发开启
            listenerDispatcher.attach()
            // The dispatcher is attached before it is started; with a new config both run again on
            // the same dispatcher instance.
            listenerDispatcher.start()

            // The first init builds the controller, and through it the checker, at this access;
            // prepare runs before reset.
            recorder.prepare()
            recorder.reset()                    // 重置录音内容

            // Second tracker init, this time with the recording settings logged above.
            eventTracker.init(recordConfig)

            // After this log the flag is set last, so other threads reading it through the
            // AtomicBoolean see true only once every step has finished; on a later re-init with a
            // new config it is already true throughout.
            logger.info("录音服务初始化：配置刷新结束")

            // 标记初始化完成
            initFlag.set(true)
        }
    }
}
