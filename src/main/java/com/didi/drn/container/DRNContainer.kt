/*
 * Defines the contract for a container that hosts a React Native surface. It extends the messaging
 * and RN container interfaces with an integer state, a business delegate, surface creation, JSON
 * argument loading and a ReactHost. Rendering, performance, engine-state and reload hooks have
 * default bodies that only log. Both createSurface overloads return null by default.
 */
package com.didi.drn.container

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.didi.drn.api.DRNMessenger
import com.didi.drn.business.delegate.DRNBusinessDelegate
import com.didi.drn.datamodel.DRNInstanceInfo
import com.didi.drn.datamodel.DRNInstanceState
import com.didi.drn.util.DRNLog
import com.facebook.drn.api.RNContainer
import com.facebook.react.ReactHost
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.interfaces.fabric.ReactSurface
import org.json.JSONException
import org.json.JSONObject

interface DRNContainer: DRNMessenger, RNContainer {

    companion object {
        /**
         * Integer codes for setContainerState and getContainerState; no other state value is given
         * a name here.
         */
        internal const val RN_CONTAINER_STATE_ERROR = -1
        internal const val RN_CONTAINER_STATE_NORMAL = 1

        /** invisible */
        internal const val RN_CONTAINER_DISAPPEAR = "RN_CONTAINER_DISAPPEAR"
        /** visible */
        internal const val RN_CONTAINER_APPEAR = "RN_CONTAINER_APPEAR"


        /**
         * The string keys in this companion are plain constants, and nothing in this interface
         * reads them.
         */
        const val DRN_INSTANCE_CONFIG = "DRN_INSTANCE_CONFIG"

        internal const val APP_ACTIVE = "APP_ACTIVE"
        const val DRN_CONTAINER_DELEGATE = "DRN_CONTAINER_DELEGATE"
        internal const val APP_BACKGROUND = "APP_BACKGROUND"


        internal const val DRN_CALL_JS_EVENT = "DRN_CALL_JS_EVENT"
    }

    /**
     * 获取 container的状态
     */
    fun getContainerState(): Int

    /**
     * 设置 container的状态
     */
    fun setContainerState(state: Int)

    /**
     * 获取 当前 container 中的 与 模块相关的 数据类
     * 如： [业务侧] 对应于 业务之间的绑定关系（页面，参数等）
     */
    fun getDelegate(): DRNBusinessDelegate?

    /**
     * 提供当前 container 中的 与 模块相关的 数据类的 设置口
     * 如： [业务侧] 对应于 业务之间的绑定关系（页面，参数等）
     */
    fun setDelegate(delegate: DRNBusinessDelegate)

    /**
     * 获取 与 业务相关 的 context
     */
    fun getCurrentContext(): Context? = null

    /**
     * 根据 业务方的 moduleName 的 initialProps 创建 ReactSurface
     */
    fun createSurface(context: Context, parent: ViewGroup, moduleName: String, initialProps: Bundle?, startTime: Long): ReactSurface? = null

    /**
     * 根据 业务方的 moduleName 的 initialProps 创建 ReactSurface
     */
    fun createSurface(context: Context, parent: ViewGroup, moduleName: String, initialProps: WritableNativeMap?, startTime: Long): ReactSurface? = null

    @Throws(JSONException::class)
    fun fetchArguments(drnInstanceInfo: DRNInstanceInfo, args: JSONObject?)

    /** 埋点 */
    fun onRenderSuccess() {
        DRNLog.logger.log("onRenderSuccess default impl...")
    }

    /**
     * The default logs, then returns a new empty mutable map, so callers get no timings unless
     * this is overridden.
     */
    fun onPerformanceItem(item: String, time: Long): Map<String, Long> {
        DRNLog.logger.log("onPerformanceItem default impl...,with: item = $item, time = $time")
        val map = mutableMapOf<String, Long>()
        return map
    }

    fun onEngineState(state: DRNInstanceState) {
        DRNLog.logger.log("onEngineState default impl...")
    }

    /**
     * The default onEngineState stores nothing, so this default always reports UNKNOWN, whatever
     * state was passed before.
     */
    fun getCurEngineState(): DRNInstanceState {
        DRNLog.logger.log("getCurEngineState default impl...")
        return DRNInstanceState.UNKNOWN
    }

    /**
     * This has no default body, unlike the hooks around it, so every implementation must supply it
     * and may return null.
     */
    fun getReactHost(): ReactHost?

    fun attachReactNative(reactHost: ReactHost)

    /**
     * The default always reports false after logging.
     */
    fun getReloadState(): Boolean {
        DRNLog.logger.log("getReloadState default impl...")
        return false
    }

}
