/*
 * Holds three remote switches for clearing expired broad-order caches and for checking orders on
 * location reports, each enabled only when its value is exactly 1. The values load when the object
 * initialises and reload on each toggle callback. Every reload then notifies registered listeners
 * with the location-report flag, whether or not it changed.
 */
package com.didi.sdk.business.core.broadorder.util

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.ApolloToggleService
import com.didichuxing.apollo.sdk.IToggle
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object BroadCacheFixApollo {
    private const val TAG = "BroadCacheFixApollo"

    /**
     * Receives the location-report switch after each config refresh.
     */
    fun interface IToggleChangeListener {
        fun onLocationReportChanged(allow: Boolean)
    }

    /**
     * 推送抢单结果时，清除本地过期缓存：1-允许，其他-拒绝
     */
    private var allowClearWhenGlobalPushResult: Int = 0

    /**
     * 拉起进程时，清除本地过期缓存：1-允许，其他-拒绝
     */
    private var allowClearWhenMemoryExpired: Int = 0

    /**
     * 上报位置时，自动查单：1-允许，其他-拒绝
     */
    private var allowCheckWhenLocationReport: Int = 0

    /**
     * 推送抢单结果时，清除本地过期缓存
     */
    @JvmStatic
    fun isAllowClearWhenGlobalPushResult(): Boolean {
        return allowClearWhenGlobalPushResult == 1
    }

    /**
     * 拉起进程时，清除本地过期缓存
     */
    @JvmStatic
    fun isAllowClearWhenMemoryExpired(): Boolean {
        return allowClearWhenMemoryExpired == 1
    }

    /**
     * 上报位置时，自动查单
     */
    @JvmStatic
    fun isAllowCheckWhenLocationReport(): Boolean {
        return allowCheckWhenLocationReport == 1
    }

    /**
     * A concurrent set, so registration and removal may happen from other threads, and adding a
     * listener twice keeps one entry.
     */
    private val mToggleChangeListeners = Collections.newSetFromMap<IToggleChangeListener>(ConcurrentHashMap())

    @JvmStatic
    fun registerToggleChangeListener(listener: IToggleChangeListener) {
        mToggleChangeListeners.add(listener)
    }

    @JvmStatic
    fun unregisterToggleChangeListener(listener: IToggleChangeListener) {
        mToggleChangeListeners.remove(listener)
    }

    init {
        val toggle = ApolloToggleService.getInstance().subscribe("kfdriver_broadorder_cache_fix") {
            refreshConfig(it)
        }
        refreshConfig(toggle as IToggle)
    }

    private fun refreshConfig(toggle: IToggle) {
        // Each key defaults to 0, which leaves its switch off.
        allowClearWhenGlobalPushResult = toggle.experiment.getValue("allow_clear_when_global_push_result", 0)
        allowClearWhenMemoryExpired = toggle.experiment.getValue("allow_clear_when_memory_expired", 0)
        allowCheckWhenLocationReport = toggle.experiment.getValue("allow_check_when_location_report", 0)
        // Iterating over a copy lets a listener register or unregister while being notified; only
        // the location-report flag is passed.
        mToggleChangeListeners.toList().forEach {
            it.onLocationReportChanged(isAllowCheckWhenLocationReport())
        }
        ApiLogger.getInstance().info(TAG, "kfdriver_broadorder_cache_fix: allow_clear_when_global_push_result=$allowClearWhenGlobalPushResult, allow_clear_when_memory_expired=$allowClearWhenMemoryExpired, allow_check_when_location_report=$allowCheckWhenLocationReport")
    }
}
