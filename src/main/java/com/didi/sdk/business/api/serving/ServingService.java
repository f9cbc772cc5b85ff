package com.didi.sdk.business.api.serving;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The order being served: its id and trips, and a refresh the serving page listens for. */
public final class ServingService {
    private static final ServingService instance = new ServingService();
    private final List<Runnable> refreshListeners = new CopyOnWriteArrayList<>();

    private ServingService() {
    }

    public static ServingService getInstance() { return instance; }

    /** The order in serving (the current one) and the ids of all the orders served with it. */
    public OrderInfo getOrderInfo() {
        OrderServingService.OrderManager orders = OrderServingService.getInstance().getOrderManager();
        OrderInfo info = new OrderInfo();
        String oid = orders.getCurrentOrderId();
        if (oid != null) info.oid = oid;
        info.tripIds.addAll(orders.getOrderIds());
        return info;
    }

    public void addRefreshListener(Runnable listener) { refreshListeners.add(listener); }

    public void removeRefreshListener(Runnable listener) { refreshListeners.remove(listener); }

    /** Asks the serving page to reload the order. */
    public void refresh() {
        for (Runnable listener : refreshListeners) listener.run();
    }

    public static final class OrderInfo {
        public String oid = "";
        public ArrayList<String> tripIds = new ArrayList<>();

        public String getOid() { return oid; }

        public ArrayList<String> getTripIds() { return tripIds; }
    }
}
