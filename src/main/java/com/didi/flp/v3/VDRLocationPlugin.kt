/*
 * Drives a native VDR fusion engine and passes its fused locations out to registered listeners and
 * status callbacks. start() queues engine setup on ThreadPool: it inits with ApolloProxy config
 * flags, starts the engine, sets the ephemeris path if one is known and registers the native
 * listener. It sets isRunning at once, before that task runs, and stop() likewise queues stopVDR()
 * and clears the flag. Each native fix goes through locationOutPutStrategy, which records and
 * drops NaN or incorrect fixes. It hands good fixes to the listeners and decodes slope, confidence
 * and GNSS calibration extras for four copy-on-write callback sets.
 */
package com.didi.flp.v3

import com.didi.flp.utils.ApolloProxy
import com.didi.flp.utils.LocationRecorder
import com.didi.flp.v3.jni.JniUtils
import com.didi.flp.v3.jni.NativeUtils
import com.didi.vdr.VdrConfig
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraGNSSCalInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.util.LocationChecker
import com.didichuxing.bigdata.dp.locsdk.common.log.util.LogUtil
import com.didichuxing.foundation.service.annotation.ServiceProvider
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 业务逻辑 : getInstance -> setLocationListener -> start -> removeLocationListener
 * 添加外部listener传递算法输出结果
 * 接管SDK中的start和stop控制算法流程
 */
@ServiceProvider(alias = "alias_didi_vdr", service = DLocationPlugin::class)
open class VDRLocationPlugin : DLocationPlugin {
    companion object {
        /**
         * Created eagerly with the companion; getInstance hands every caller this same object, so
         * its listener sets and running flag are shared by all of them.
         */
        private val vdrLocationPlugin = VDRLocationPlugin()

        fun getInstance(): VDRLocationPlugin {
            return vdrLocationPlugin
        }
    }

    /**
     * Changed on the calling thread right after work is queued, so it reflects requested state,
     * not whether the native engine has finished starting or stopping.
     */
    val isRunning by lazy { AtomicBoolean(false) }

    /**
     * Copy-on-write sets ignore duplicate adds, and dispatch iterates a snapshot, so adding or
     * removing from another thread during a dispatch does not throw.
     */
    private val mDLocationListenerList by lazy { CopyOnWriteArraySet<DLocationListener>() }
    private val mSlopeStatusCallBackList by lazy { CopyOnWriteArraySet<SlopeStatusCallBack>() }
    private val mLowConfidenceStatusCallBackList by lazy { CopyOnWriteArraySet<LowConfidenceStatusCallBack>() }
    private val mGnssCalResultCallBackCallBackList by lazy { CopyOnWriteArraySet<GnssCalResultCallBack>() }

    /**
     * Fired only when the VDR extra reports slope status 0 or 1; other values produce no call.
     */
    interface SlopeStatusCallBack {
        //        隧道出口 隧道入口
        fun onSlope(slopeStatus: SlopeStatusEnum)
    }

    enum class SlopeStatusEnum {
        //        隧道出口
        TUNNEL_OUT,

        //        隧道入口
        TUNNEL_IN
    }

    interface LowConfidenceStatusCallBack {
        fun onStatus(lowConfidenceStatusEnum: LowConfidenceStatusEnum)
    }

    /**
     * Mapped inversely to the raw value: 0 gives HIGH, 1 gives LOW.
     */
    enum class LowConfidenceStatusEnum {
        LOW, HIGH
    }


    interface GnssCalResultCallBack {
        fun onResult(dLocationExtraGNSSCalInfo: DLocationExtraGNSSCalInfo)
    }

    /**
     * The engine is stopped through stop(), which queues stopVDR() if running; the registered
     * listeners and callbacks are kept.
     */
    override fun destroy() {
        super.destroy()
        stop()
    }

    override fun reStart() {
        // stop() clears isRunning synchronously, so the following start() is not skipped even
        // though stopVDR has only been queued.
        stop()
        start()
    }

    override fun start() {
        // A second start while running returns early, so the engine is not initialised twice.
        if (isRunning.get()) {
            return
        }
        ThreadPool.getInstance().execute(object : Runnable {
            override fun run() {
                // Config is read inside the task, so changed flags take effect only at the next
                // start.
                val isUseGnss = ApolloProxy.getInstance().config.isUseGnss
                val fusionVersion = ApolloProxy.getInstance().config.fusionVersion
                val is84 = ApolloProxy.getInstance().config.is84
                LogUtil.log(
                    "ESKF start isMinSystem="
                            + VdrConfig.IS_LITE_SYSTEM + ", IS_DEBUG=false, isUseGnss="
                            + isUseGnss + ", fusionVersion=" + fusionVersion + ", is84=" + is84
                )
                // Native init has to come before startVDR and before any ephemeris path or
                // listener is set.
                JniUtils.initWrapper(-2, false, VdrConfig.IS_LITE_SYSTEM, isUseGnss, fusionVersion, is84)
                JniUtils.startVDR()
                // The ephemeris path is passed only when one has been recorded; otherwise the
                // engine starts without it.
                if (Utils.sLastSuccessEphemerisFilePath.isNotEmpty()) {
                    JniUtils.setEphFilePath(Utils.sLastSuccessEphemerisFilePath)
                }
                // Locations arrive on whatever thread the native side calls back on, and dispatch
                // to all callbacks happens on that thread.
                NativeUtils.setFuseLocNativeListener(object : NativeUtils.FuseLocListener4Native {
                    override fun onFuseLocChanged(location: DLocation?) {
                        locationOutPutStrategy(location)
                    }
                })
            }
        })
        // Set before the queued task runs, so isRunning is already true while the engine is still
        // being initialised.
        isRunning.set(true)
    }

    override fun stop() {
        if (!isRunning.get()) {
            return
        }
        ThreadPool.getInstance().execute(Runnable {
            LogUtil.log("ESKF stop")
            JniUtils.stopVDR()
        })
        isRunning.set(false)
    }

    override fun setLocationListener(locationListener: DLocationListener) {
        super.setLocationListener(locationListener)
        // The local set, not the superclass, is what locationOutPutStrategy iterates when
        // dispatching.
        mDLocationListenerList.add(locationListener)
    }

    override fun removeLocationListener(locationListener: DLocationListener) {
        super.removeLocationListener(locationListener)
        mDLocationListenerList.remove(locationListener)
    }

    private fun locationOutPutStrategy(location: DLocation?) {
        // A null location passes both checks and reaches the dispatch branch, where every loop
        // then does nothing.
        if (location != null && LocationChecker.isNaNError(location)) {
            LogUtil.log("[ESKF] --> DLocation isNaNError")
            LocationRecorder.record("Nan", location)
        } else if (location != null && !LocationChecker.isLocCorrect(location)) {
            LogUtil.log("[ESKF] --> DLocation locCorrect")
            LocationRecorder.record("Correct", location)
        } else {
            for (listener in mDLocationListenerList) {
                if (location != null) {
                    listener.onLocationChanged(location)
                }
            }
            for (slopeStatusCallBack in mSlopeStatusCallBackList) {
                // The VDR extra is fetched again for each callback; when it is absent, no slope
                // event is sent.
                val vdrInfo = location?.getDLocationExtra(DLocationExtraVDRInfo::class.java)
                if (null != vdrInfo) {
                    val slopeStatus = vdrInfo.slopeStatus
                    // Example: slopeStatus 1 sends TUNNEL_IN; 2 sends nothing.
                    if (slopeStatus == 0) {
                        slopeStatusCallBack.onSlope(SlopeStatusEnum.TUNNEL_OUT)
                    } else if (slopeStatus == 1) {
                        slopeStatusCallBack.onSlope(SlopeStatusEnum.TUNNEL_IN)
                    }
                }
            }
            for (lowConfidenceStatusCallBack in mLowConfidenceStatusCallBackList) {
                val vdrInfo = location?.getDLocationExtra(DLocationExtraVDRInfo::class.java)
                if (null != vdrInfo) {
                    val lowConfidenceStatus = vdrInfo.lowConfidenceStatus
                    if (lowConfidenceStatus == 0) {
                        lowConfidenceStatusCallBack.onStatus(LowConfidenceStatusEnum.HIGH)
                    } else if (lowConfidenceStatus == 1) {
                        lowConfidenceStatusCallBack.onStatus(LowConfidenceStatusEnum.LOW)
                    }
                }
            }
            for (callBack in mGnssCalResultCallBackCallBackList) {
                // Looked up by class name in the extra map; a missing entry or one of another type
                // casts to null and is skipped.
                val vdrInfo = location?.dLocationExtraMap?.get(DLocationExtraGNSSCalInfo::class.java.name) as? DLocationExtraGNSSCalInfo
                if (null != vdrInfo) {
                    callBack.onResult(vdrInfo)
                }
            }
        }
    }

    /**
     * Adding the same callback twice has no effect; it still receives each event once.
     */
    fun setSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallBack) {
        mSlopeStatusCallBackList.add(slopeStatusCallBack)
    }

    fun removeSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallBack) {
        mSlopeStatusCallBackList.remove(slopeStatusCallBack)
    }

    fun setLowConfidenceStatusCallBack(lowConfidenceStatusCallBack: LowConfidenceStatusCallBack) {
        mLowConfidenceStatusCallBackList.add((lowConfidenceStatusCallBack))
    }

    fun removeLowConfidenceStatusCallBack(lowConfidenceStatusCallBack: LowConfidenceStatusCallBack) {
        mLowConfidenceStatusCallBackList.remove((lowConfidenceStatusCallBack))
    }

    fun setGnssCalResultCallBack(gnssCalResultCallBack: GnssCalResultCallBack) {
        mGnssCalResultCallBackCallBackList.add(gnssCalResultCallBack)
    }

    fun removeGnssCalResultCallBack(gnssCalResultCallBack: GnssCalResultCallBack) {
        mGnssCalResultCallBackCallBackList.remove(gnssCalResultCallBack)
    }

}
