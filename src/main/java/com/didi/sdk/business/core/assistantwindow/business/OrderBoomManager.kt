/*
 * Tracks where the server time falls against configured boom ranges and reports NONE, COUNTDOWN or
 * BOOMING to a listener. refreshConfig moves to the UI thread, stores a changed config and runs
 * checkBoomStatus. That check picks the range around now, emits a state, and posts itself again
 * for the next boundary. Each run first removes the posted task, so at most one timer is pending.
 * Times are in seconds, and delays are converted to milliseconds for posting.
 */
package com.didi.sdk.business.core.assistantwindow.business

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.ServerTimeManager
import com.didi.sdk.business.core.assistantwindow.api.model.OrderBoomConf
import com.didi.sdk.business.core.assistantwindow.api.model.WindowConfig
import com.didi.sdk.business.core.assistantwindow.model.BusinessSubState
import com.didi.sdk.business.core.assistantwindow.util.AssistantWindowLogTags
import com.didi.sdk.tools.utils.ThreadUtils

class OrderBoomManager(private val listener: OnOrderBoomStatusChangeListener) {

    /** The floating window's hook: each sub-state is handed on as its flag. */
    constructor(callback: Callback) : this(object : OnOrderBoomStatusChangeListener {
        override fun onChanged(state: Int) = callback.setLastFlag(state)
    })

    interface Callback {
        fun setLastFlag(flag: Int)
    }

    interface OnOrderBoomStatusChangeListener {
        @BusinessSubState
        fun onChanged(@BusinessSubState state: Int)
    }

    private var config: OrderBoomConf? = null

    private val checkBoomStatusTask = Runnable { checkBoomStatus() }

    fun refreshConfig(newConfig: OrderBoomConf?) {
        ThreadUtils.runOnUiThread {
            // A config equal to the current one triggers no recheck, and any pending timer keeps
            // running.
            if (config != newConfig) {
                config = newConfig
                checkBoomStatus()
            }
        }
    }

    fun refreshConfig(windowConfig: WindowConfig) = refreshConfig(windowConfig.orderBoom)

    private fun checkBoomStatus() {
        removeCheckBoomStatusTask()
        val now = ServerTimeManager.getInstance().timeInfo.serverTime
        val latestRange = getLatestBoomRange(now)
        // 开始前提前进入倒计时的秒数
        val diff = config?.offset ?: 0L
        ApiLogger.getInstance().info(
            AssistantWindowLogTags.ORDER_BOOM,
            "range: $latestRange, serverTime: $now, diff: $diff"
        )
        if (latestRange == null) {
            // No range covers now, which includes any time after the last end, so no timer is
            // posted and the state stays NONE until refreshConfig is called again.
            listener.onChanged(BusinessSubState.STATE_NONE)
            return
        }

        // A missing start counts as 0, so that range is treated as already started.
        val start = latestRange.start ?: 0L
        val end = latestRange.end ?: 0L

        // Example: start 1000, offset 60. At now 900 the state is NONE and the recheck runs after
        // 40 s. At 950 it is COUNTDOWN, rechecking after 50 s. At 1000 it becomes BOOMING until
        // end.
        if (now < start - diff) {
            listener.onChanged(BusinessSubState.STATE_NONE)
            ThreadUtils.postDelayed(checkBoomStatusTask, (start - diff - now) * 1000)
            return
        }

        if (now < start) {
            listener.onChanged(BusinessSubState.STATE_COUNTDOWN)
            ThreadUtils.postDelayed(checkBoomStatusTask, (start - now) * 1000)
            return
        }

        if (now < end) {
            listener.onChanged(BusinessSubState.STATE_BOOMING)
            ThreadUtils.postDelayed(checkBoomStatusTask, (end - now) * 1000)
            return
        }

        if (now >= end) {
            listener.onChanged(BusinessSubState.STATE_NONE)
            return
        }
    }

    private fun removeCheckBoomStatusTask() {
        ThreadUtils.removeCallbacks(checkBoomStatusTask)
    }

    // 返回上一区间结束时间到本区间结束时间之间包含 timeSec 的区间
    private fun getLatestBoomRange(timeSec: Long): OrderBoomConf.BoomRange? {
        val ranges = config?.ranges
        if (ranges.isNullOrEmpty()) {
            return null
        }
        config?.ranges?.forEachIndexed { i, range ->
            val preEnd = config?.ranges?.getOrNull(i - 1)?.end ?: 0L
            val end = range.end ?: 0L
            if (preEnd <= timeSec && timeSec < end) {
                return range
            }
        }
        return null
    }
}
