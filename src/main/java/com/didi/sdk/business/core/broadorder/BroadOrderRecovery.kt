/*
 * On return to the foreground (state 1) it waits one second, then resumes tracking an available
 * service that is not serving. Otherwise, while striving with the top activity not in the
 * foreground, it cancels an expired cached order if the toggle allows, or else reprocesses the
 * current order. Other states only log.
 */
package com.didi.sdk.business.core.broadorder

import com.didi.sdk.business.api.ActivityHelper
import com.didi.sdk.business.api.ActivityStateHelper
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.AppStateServiceProvider
import com.didi.sdk.business.api.serving.ServingManager
import com.didi.sdk.business.core.broadorder.api.BroadOrderManager
import com.didi.sdk.business.core.broadorder.util.BroadCacheFixApollo
import com.didi.sdk.business.core.broadorder.cache.BroadOrderSaver
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.tools.utils.ThreadUtils

class BroadOrderRecovery : AppStateServiceProvider.ForegroundStateChangeListener {
    override fun onForegroundStateChanged(state: Int) {
        if (state == 1) {
            ApiLogger.getInstance().info(TAG, "onAppStatChanged to ACTIVE")
            // 回到前台后延迟1秒检查是否需要恢复
            ThreadUtils.postDelayed({
                val servingManager = ServingManager.getInstance()
                val service = servingManager.servingState.service
                // A service takes priority: its order id is saved and tracking restarts, and the
                // return skips the strive checks below.
                if (service != null && service.isAvailable && !servingManager.isServing) {
                    BroadOrderSaver.save(service.orderId)
                    servingManager.orderTracker.startTracking(service.orderId)
                    return@postDelayed
                }

                // 正在抢单中
                val broadOrderManager = BroadOrderManager.getInstance()
                // Recovery of a strive only runs when the top activity is not reported as in the
                // foreground.
                if (broadOrderManager.isStriving && !ActivityStateHelper.getInstance().isActivityInForeground(ActivityHelper.getInstance().topActivity)) {
                    // 如果开关打开，拉起进程时如果缓存过期，则自动销毁本地缓存
                    val cacheOrder = broadOrderManager.striveManager.currentOrder
                    // Cancellation needs both the memory-expiry toggle set to 1 and a non-null,
                    // expired cached order; the cancel result carries that order's id.
                    if (BroadCacheFixApollo.isAllowClearWhenMemoryExpired() && cacheOrder != null && cacheOrder.isExpired) {
                        ApiLogger.getInstance().info(TAG, "check broadOrder cache when enter foreground, cache is expired, post canceled")
                        broadOrderManager.striveManager.postCanceled(BroadOrderStriveResult(cacheOrder.orderId))
                        return@postDelayed
                    }

                    // Reached when the toggle is off or the order has not expired; the current
                    // order is read again here.
                    broadOrderManager.process(broadOrderManager.striveManager.currentOrder)
                }
            }, 1000)
        } else {
            ApiLogger.getInstance().info(TAG, "onAppStatChanged to INACTIVE")
        }
    }

    companion object {
        private const val TAG = "BroadOrderRecovery"
    }
}
