package com.didi.sdk.business.api;

/**
 * The city-lookup settings, from the toggle hh_driver_update_city_id_config: with it on, the lookup
 * sends the position; its params give the retry count and the city id that is never retried.
 */
public final class CityConfig {
    private static final CityConfig instance = new CityConfig();
    private static final String TOGGLE = "hh_driver_update_city_id_config";

    private CityConfig() {
    }

    public static CityConfig instance() { return instance; }

    private ToggleApi.Toggle toggle() { return ToggleService.getInstance().getToggle(TOGGLE); }

    public Switchs switchs() { return new Switchs(toggle().isAllowed()); }

    public int maxRetry() {
        ToggleApi.Toggle t = toggle();
        return t.isAllowed() ? t.getExperiment().getParam("retry_count", 3) : 3;
    }

    public String noRetryCode() {
        ToggleApi.Toggle t = toggle();
        return t.isAllowed() ? t.getExperiment().getParam("no_retry_code", "") : "";
    }

    public static final class Switchs {
        private final boolean enabled;

        Switchs(boolean enabled) { this.enabled = enabled; }

        public boolean enabled() { return enabled; }
    }
}
