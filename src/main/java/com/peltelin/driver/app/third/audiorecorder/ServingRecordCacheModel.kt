/*
 * Holds a serializable cached copy of an order and its recording duration. Both fields are
 * volatile, so writes from one thread are seen by others. Each update method returns whether a
 * relevant value changed, so callers can decide whether to act.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import java.io.Serializable

class ServingRecordCacheModel(
    orderInfo: NOrderInfo,
    prolongedDuration: Long,
) : Serializable {
    /**
     * 缓存的订单信息和订单的持续时间
     */
    @Volatile
    var orderInfo: NOrderInfo = orderInfo

    @Volatile
    var prolongedDuration: Long = prolongedDuration

    /**
     * 更新订单持续的时间
     */
    fun updateDuration(duration: Long): Boolean {
        // The old value is compared before it is overwritten. For example, with 300 stored,
        // updateDuration(300) returns false and updateDuration(450) returns true.
        val isChange = duration != prolongedDuration
        prolongedDuration = duration
        return isChange
    }

    /**
     * 更新本地的订单信息
     */
    fun updateRecordOrderInfo(info: NOrderInfo): Boolean {
        // Only the state codes decide the result, so a change to just the recording flag returns
        // false even though the flag is still copied.
        val isChange = orderInfo.getStateCode() != info.getStateCode()
        // The cached order is changed in place rather than replaced. If it has no mRecordInfo, the
        // flag is not copied.
        orderInfo.mRecordInfo?.flag = info.mRecordInfo?.flag
        orderInfo.mStatus = info.mStatus
        return isChange
    }
}
