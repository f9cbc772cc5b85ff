package com.didi.sdk.business.api.serving;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The orders the driver is serving now. */
public final class OrderServingService {
    private static final OrderServingService instance = new OrderServingService();

    private final OrderManager orderManager = new OrderManager();

    private OrderServingService() {
    }

    public static OrderServingService getInstance() { return instance; }

    public OrderManager getOrderManager() { return orderManager; }

    public boolean hasServingOrder() { return !orderManager.orders.isEmpty(); }

    /** The serving orders by id. */
    public static final class OrderManager {
        private final Map<String, Object> orders = new ConcurrentHashMap<>();

        public void addOrder(String oid, Object order) { orders.put(oid, order); }

        public void removeOrder(String oid) { orders.remove(oid); }

        public Object findOrder(String oid) { return oid == null ? null : orders.get(oid); }
    }
}
