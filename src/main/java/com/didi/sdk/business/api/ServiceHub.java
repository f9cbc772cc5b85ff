package com.didi.sdk.business.api;

/** The app's services by role. */
public final class ServiceHub {
    private static final ServiceHub instance = new ServiceHub();

    private ServiceHub() {
    }

    public static ServiceHub getInstance() { return instance; }

    public ConfigServiceProvider getConfigService() { return DriverConfigService.getInstance(); }
}
