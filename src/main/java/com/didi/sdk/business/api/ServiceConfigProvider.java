package com.didi.sdk.business.api;

/** Customer-service settings; the phone number comes from the setting driver.service_phone (empty when unset). */
public final class ServiceConfigProvider {
    private static final ServiceConfigProvider instance = new ServiceConfigProvider();
    private final ConfigService configService = new ConfigService();

    private ServiceConfigProvider() {
    }

    public static ServiceConfigProvider get() { return instance; }

    public ConfigService configService() { return configService; }

    public static final class ConfigService {
        public String phoneNumber() { return System.getProperty("driver.service_phone", ""); }
    }
}
