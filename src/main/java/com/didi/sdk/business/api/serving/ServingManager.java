package com.didi.sdk.business.api.serving;

import com.didi.sdk.business.api.ActivityService;

/** The order-in-service state: the service the server offers and the order being tracked. */
public final class ServingManager {
    private static final ServingManager instance = new ServingManager();
    private final State servingState = new State();
    private final OrderTracker orderTracker = new OrderTracker();

    private ServingManager() {
    }

    public static ServingManager getInstance() { return instance; }

    public State getServingState() { return servingState; }

    public OrderTracker getOrderTracker() { return orderTracker; }

    /** The serving orders, the current one among them. */
    public OrderServingService.OrderManager getOrderHolder() { return OrderServingService.getInstance().getOrderManager(); }

    /** True while an order is in service. */
    public boolean isServing() { return OrderServingService.getInstance().hasServingOrder(); }

    public static final class State {
        private volatile Service service;

        public Service getService() { return service; }

        public void setService(Service service) { this.service = service; }
    }

    /** A service the server made available for an order. */
    public static final class Service {
        private final String orderId;
        private final boolean available;

        public Service(String orderId, boolean available) {
            this.orderId = orderId;
            this.available = available;
        }

        public String getOrderId() { return orderId; }

        public boolean isAvailable() { return available; }
    }

    public static final class OrderTracker {
        /** Puts the order in service so that it is tracked from now on, and opens the serving page for it. */
        public void startTracking(String orderId) {
            startTracking(orderId, null);
        }

        /** As startTracking(orderId), keeping the won order's data (order, when not null) with the tracked order. */
        public void startTracking(String orderId, Object order) {
            OrderServingService.OrderManager orders = OrderServingService.getInstance().getOrderManager();
            if (order != null) orders.addOrder(orderId, order);
            else if (orders.findOrder(orderId) == null) orders.addOrder(orderId, instance.servingState.getService());
            ActivityService.getInstance().startServingPage(orderId);
        }

        /** The server gave the driver this order: its service is available and it is tracked with the won order's data (or null). */
        public void startServing(String orderId, Object order) {
            instance.servingState.setService(new Service(orderId, true));
            startTracking(orderId, order);
        }

        /** The order leaves service (its trip ended or it was cancelled); its service is cleared. */
        public void stopTracking(String orderId) {
            OrderServingService.getInstance().getOrderManager().removeOrder(orderId);
            Service service = instance.servingState.getService();
            if (service != null && orderId.equals(service.getOrderId())) instance.servingState.setService(null);
        }
    }
}
