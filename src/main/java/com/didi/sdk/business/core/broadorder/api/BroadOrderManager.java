package com.didi.sdk.business.core.broadorder.api;

import com.didi.sdk.business.api.ApiLogger;
import com.didi.sdk.business.api.AppStateService;
import com.didi.sdk.business.core.broadorder.BroadOrderRecovery;
import com.didi.sdk.business.core.broadorder.BroadOrderStriveManager;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;

/** Holds the broadcast-order business config the app sets at start. */
public final class BroadOrderManager {
    private static final BroadOrderManager instance = new BroadOrderManager();
    private BroadOrderBusinessConfig config;

    private BroadOrderManager() {
    }

    public static BroadOrderManager getInstance() { return instance; }

    /** getInstance() under the name the serving code calls. */
    public static BroadOrderManager fourzqeoltc() { return instance; }

    public void setConfig(BroadOrderBusinessConfig config) { this.config = config; }

    public BroadOrderBusinessConfig getConfig() { return config; }

    private final BroadOrderStriveManager striveManager = new BroadOrderStriveManager();

    public BroadOrderStriveManager getStriveManager() { return striveManager; }

    /** getStriveManager() under the name the serving code calls. */
    public BroadOrderStriveManager fourwfuufsgu() { return striveManager; }

    /** True while a broadcast order is being grabbed. */
    public boolean isStriving() { return striveManager.getCurrentOrder() != null; }

    /** Takes up the order to grab: it becomes the order being striven for. */
    public void process(BroadOrder order) {
        if (order == null) return;
        striveManager.setCurrentOrder(order);
        ApiLogger.getInstance().info("BroadOrderManager", "process order " + order.getOrderId());
    }

    private final BroadOrderRecovery recovery = new BroadOrderRecovery();

    /** Restores the grab state each time the app returns to the foreground (one listener however often it is called). */
    public void registerRecovery() {
        AppStateService.getInstance().unregisterForegroundStateChangeListener(recovery);
        AppStateService.getInstance().registerForegroundStateChangeListener(recovery);
    }
}
