package com.didi.sdk.business.api;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The orders' payment state as the app learned it (cashier result or pay push). */
public final class OrderService {
    private static final OrderService instance = new OrderService();

    private final Set<String> paid = Collections.newSetFromMap(new ConcurrentHashMap<>());

    private OrderService() {
    }

    public static OrderService getInstance() { return instance; }

    public void notifyPaid(String orderId) {
        if (orderId != null && !orderId.isEmpty()) paid.add(orderId);
    }

    public boolean isPaid(String orderId) { return orderId != null && paid.contains(orderId); }
}
