package com.didi.sdk.business.api.serving;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

/** The orders the driver is serving now. */
public final class OrderServingService {
    private static final OrderServingService instance = new OrderServingService();

    private final OrderManager orderManager = new OrderManager();

    private OrderServingService() {
    }

    public static OrderServingService getInstance() { return instance; }

    public OrderManager getOrderManager() { return orderManager; }

    public boolean hasServingOrder() { return !orderManager.orders.isEmpty(); }

    /** The serving orders by id; the one added last is the current order. */
    public static final class OrderManager {
        private final Map<String, Object> orders = new ConcurrentHashMap<>();
        private final List<String> ids = new CopyOnWriteArrayList<>();
        private final CopyOnWriteArrayList<BiConsumer<String, Object>> changeListeners = new CopyOnWriteArrayList<>();

        /** Told (oid, order) when an order is added or updated, (oid, null) when it is removed. */
        public void addOrderChangedListener(BiConsumer<String, Object> listener) { changeListeners.addIfAbsent(listener); }

        public void addOrder(String oid, Object order) {
            orders.put(oid, order);
            ids.remove(oid);
            ids.add(oid);
            for (BiConsumer<String, Object> l : changeListeners) l.accept(oid, order);
        }

        public void removeOrder(String oid) {
            ids.remove(oid);
            if (orders.remove(oid) != null) for (BiConsumer<String, Object> l : changeListeners) l.accept(oid, null);
        }

        /** The ids of the serving orders, the current one last. */
        public List<String> getOrderIds() { return new ArrayList<>(ids); }

        public String getCurrentOrderId() { return ids.isEmpty() ? null : ids.get(ids.size() - 1); }

        public Object getCurrentOrder() { return findOrder(getCurrentOrderId()); }

        public Object findOrder(String oid) { return oid == null ? null : orders.get(oid); }
    }
}
