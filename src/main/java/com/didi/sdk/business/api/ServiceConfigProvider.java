package com.didi.sdk.business.api;

/** Customer-service settings; the phone number is the driver config's service_phone (empty when unset). */
public final class ServiceConfigProvider {
    private static final ServiceConfigProvider instance = new ServiceConfigProvider();
    private final ConfigService configService = new ConfigService();

    private ServiceConfigProvider() {
    }

    public static ServiceConfigProvider get() { return instance; }

    public ConfigService configService() { return configService; }

    public static final class ConfigService {
        public String phoneNumber() { return DriverConfigService.getInstance().getConfig().getString("service_phone", ""); }
    }
}
