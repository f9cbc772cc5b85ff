package com.peltelin.driver.order_serving.serving.ordercache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** In-memory cache of the serving orders' state. */
public final class OrderCache {
    private static final OrderCache instance = new OrderCache();

    private final Map<String, Integer> recordStates = new ConcurrentHashMap<>();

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

    /** Forgets every cached order. */
    public void clear() {
        recordStates.clear();
    }
}
