package com.peltelin.driver.order_serving.serving.ordercache;

import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** In-memory cache of the serving orders' state. */
public final class OrderCache {
    private static final OrderCache instance = new OrderCache();

    private final Map<String, Integer> recordStates = new ConcurrentHashMap<>();
    private volatile NOrderInfo currentOrder;

    private OrderCache() {
    }

    public static OrderCache getInstance() { return instance; }

    /** Keeps the in-trip recording state of the order; an order without id is ignored. */
    public void updateRecordState(String orderId, int recordState) {
        if (orderId == null || orderId.isEmpty()) return;
        recordStates.put(orderId, recordState);
    }

    /** The recording state last set for the order, or null. */
    public Integer getRecordState(String orderId) {
        return orderId == null ? null : recordStates.get(orderId);
    }

    /** The order the serving page shows. */
    public NOrderInfo getCurrentOrder() { return currentOrder; }

    public void setCurrentOrder(NOrderInfo order) { currentOrder = order; }

    /** A serial order won while serving takes the place of the old one (by id) as the current order. */
    public void replaceOrder(String oldOid, String newOid) {
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = newOid;
        currentOrder = order;
        Integer state = oldOid == null ? null : recordStates.get(oldOid);
        if (state != null) recordStates.put(newOid, state);
    }

    /** Forgets every cached order. */
    public void clear() {
        recordStates.clear();
        currentOrder = null;
    }
}
