package com.didi.sdk.business.core.broadorder.api;

/** Holds the broadcast-order business config the app sets at start. */
public final class BroadOrderManager {
    private static final BroadOrderManager instance = new BroadOrderManager();
    private BroadOrderBusinessConfig config;

    private BroadOrderManager() {
    }

    public static BroadOrderManager getInstance() { return instance; }

    public void setConfig(BroadOrderBusinessConfig config) { this.config = config; }

    public BroadOrderBusinessConfig getConfig() { return config; }
}
