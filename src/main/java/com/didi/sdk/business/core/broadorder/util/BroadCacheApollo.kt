/*
 * Keeps the local order cache lifetime in seconds and exposes it in milliseconds. The value is
 * loaded from a remote toggle when the object initialises and updated on each toggle callback.
 */
package com.didi.sdk.business.core.broadorder.util

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.ApolloToggleService
import com.didichuxing.apollo.sdk.IToggle

object BroadCacheApollo {
    private const val TAG = "BroadCacheApollo"

    private const val MAX_ORDER_LIFE_SECOND = 60 * 60

    /**
     * 本地缓存有效期，单位：秒
     */
    private var cacheExpireTimeSecond: Int = 0

    /**
     * 本地订单缓存有效期，单位：毫秒
     */
    @JvmStatic
    fun getCacheExpireTimeMs(): Long {
        // The 1000L multiplier makes the product Long, so the default 3600 seconds yields
        // 3,600,000 ms.
        return cacheExpireTimeSecond * 1000L
    }

    init {
        val toggle = ApolloToggleService.getInstance().subscribe("kfdriver_broadorder_cache") {
            refreshConfig(it)
        }
        refreshConfig(toggle as IToggle)
    }

    private fun refreshConfig(toggle: IToggle) {
        // Missing values fall back to MAX_ORDER_LIFE_SECOND, 3600 seconds.
        cacheExpireTimeSecond = toggle.experiment.getValue("cache_expire_time_second", MAX_ORDER_LIFE_SECOND)
        ApiLogger.getInstance().info(TAG, "kfdriver_broadorder_cache: cache_expire_time_second=$cacheExpireTimeSecond")
    }
}
