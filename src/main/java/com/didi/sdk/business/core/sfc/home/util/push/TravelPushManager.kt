/*
 * Fans out push messages about order cancellation, order payment and travel cancellation to every
 * registered OnTravelPushListener. Each of three push listeners forwards its incoming model to a
 * snapshot of the listener set. notifyTravelCancel delivers a travel-cancel model the same way
 * without a push. registerListener adds a listener and hooks the three push listeners into
 * PushManager. unregisterListener removes a listener and unhooks them once the set is empty.
 */
package com.didi.sdk.business.core.sfc.home.util.push

import com.didi.sdk.business.api.push.PushManager
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderCancelModel
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderPaidModel
import com.didi.sdk.business.core.sfc.home.util.push.model.TravelCancelModel
import com.didi.sdk.business.core.sfc.home.util.push.listener.OrderCancelledDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.listener.OrderPayMsgDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.listener.TravelCancelMsgDiPushListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object TravelPushManager {

    /**
     * Backed by a concurrent map, so each listener is held once however often it is added, and it
     * can change while another thread iterates.
     */
    private val travelPushListeners = Collections.newSetFromMap(ConcurrentHashMap<OnTravelPushListener, Boolean>())

    private val orderCancelledDiPushListener = OrderCancelledDiPushListener {
        // Iterates over a copied list, so listeners added or removed during delivery do not change
        // who gets this message.
        travelPushListeners.toList().forEach { listener ->
            listener.onReceiveOrderCancel(it)
        }
    }

    private val orderPayMsgDiPushListener = OrderPayMsgDiPushListener {
        travelPushListeners.toList().forEach { listener ->
            listener.onReceiveOrderPaid(it)
        }
    }

    private val travelCancelMsgDiPushListener = TravelCancelMsgDiPushListener {
        travelPushListeners.toList().forEach { listener ->
            listener.onReceiveTravelCancel(it)
        }
    }

    /**
     * Lets local code deliver a travel cancellation to the same listeners a push would reach.
     */
    fun notifyTravelCancel(model: TravelCancelModel) {
        travelPushListeners.toList().forEach { listener ->
            listener.onReceiveTravelCancel(model)
        }
    }

    fun registerListener(listener: OnTravelPushListener) {
        travelPushListeners.add(listener)
        if (travelPushListeners.isNotEmpty()) {
            PushManager.getInstance().register(orderCancelledDiPushListener)
            PushManager.getInstance().register(orderPayMsgDiPushListener)
            PushManager.getInstance().register(travelCancelMsgDiPushListener)
        }
    }

    fun unregisterListener(listener: OnTravelPushListener) {
        travelPushListeners.remove(listener)
        // The push listeners stay hooked while any listener remains, and only removing the last
        // one detaches them.
        if (travelPushListeners.isEmpty()) {
            PushManager.getInstance().unregister(orderCancelledDiPushListener)
            PushManager.getInstance().unregister(orderPayMsgDiPushListener)
            PushManager.getInstance().unregister(travelCancelMsgDiPushListener)
        }
    }

    /**
     * All three callbacks have empty default bodies, so an implementer overrides only the events
     * it needs.
     */
    interface OnTravelPushListener {

        fun onReceiveOrderCancel(model: OrderCancelModel) {

        }

        fun onReceiveOrderPaid(model: OrderPaidModel) {

        }

        fun onReceiveTravelCancel(model: TravelCancelModel) {

        }

    }

}
