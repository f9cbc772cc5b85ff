package com.peltelin.driver.app.third.audiorecorder

import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The recorder's view of the serving orders: keeps a ServingRecordCacheModel per order of
 * OrderServingService and tells the recorder when a trip starts serving, changes or ends.
 */
object ServingRecordManager : BizOrderServingManager {
    private val cache = ConcurrentHashMap<String, ServingRecordCacheModel>()
    private val travelListeners = CopyOnWriteArraySet<BizOrderServingManager.TravelServingStateChangedListener>()
    private val orderListeners = CopyOnWriteArraySet<BizOrderServingManager.OrderOrStateChangedListener>()

    init {
        OrderServingService.getInstance().orderManager.addOrderChangedListener { oid, order -> onOrderChanged(oid, order) }
    }

    private fun onOrderChanged(oid: String, order: Any?) {
        if (order == null) {
            // "Not serving" only when no order is left; otherwise the next order is the one served.
            cache.remove(oid)?.let { model ->
                val next = cache.values.firstOrNull()
                travelListeners.forEach { it.onTravelServingStateChanged(next != null, bizOrder(next ?: model)) }
            }
            return
        }
        val info = order as? NOrderInfo ?: NOrderInfo().apply { mOrderId = oid }
        val model = cache[oid]
        if (model == null) {
            val added = ServingRecordCacheModel(info, info.mRecordInfo?.duration ?: 0L)
            cache[oid] = added
            travelListeners.forEach { it.onTravelServingStateChanged(true, bizOrder(added)) }
        } else if (model.updateRecordOrderInfo(info) or model.updateDuration(info.mRecordInfo?.duration ?: 0L)) {
            orderListeners.forEach { it.onOrderOrStateChanged(bizOrder(model)) }
        }
    }

    private fun bizOrder(model: ServingRecordCacheModel) = object : BizOrder {
        override fun getOrderId(): String = model.orderInfo.mOrderId
        override fun getBusinessId(): String = ""
        // The push of msgType 991004 (OrderCache) overrides the order's own record flag.
        override fun isRecordAllowed() = (OrderCache.getInstance().getRecordState(orderId) ?: model.orderInfo.mRecordInfo?.flag) == 1
        override fun getTargetRecordDuration() = model.prolongedDuration
        override fun isCarpool() = false
        override fun isOrderFinished() = false
        override fun isTripFinished() = false
    }

    override fun isOrderServing() = cache.isNotEmpty()

    override fun getServingOrder(): BizOrder? = cache.values.firstOrNull()?.let { bizOrder(it) }

    override fun addOrderOrStateChangedListener(listener: BizOrderServingManager.OrderOrStateChangedListener) {
        orderListeners.add(listener)
    }

    override fun addTravelServingStateChangedListener(listener: BizOrderServingManager.TravelServingStateChangedListener) {
        travelListeners.add(listener)
    }
}
