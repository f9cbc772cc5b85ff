package com.didi.sdk.business.api;

/** The React Native container service: holds the config the app hands it at start. */
public final class DRNService {
    private static final DRNService instance = new DRNService();
    private volatile DRNConfig config;

    public static DRNService getInstance() { return instance; }

    public void init(DRNConfig config) {
        this.config = config;
        ApiLogger.getInstance().info("DRNService", "init " + (config.getApplication() != null));
    }

    public DRNConfig getConfig() { return config; }
}
