package com.didi.sdk.business.api.serving;

/** Serving-time settings: while emergencyType is on, only emergency messages may be spoken. */
public final class ServingConfig {
    private static final ServingConfig instance = new ServingConfig();
    private volatile boolean emergencyType;

    private ServingConfig() {
    }

    public static ServingConfig getInstance() { return instance; }

    public boolean isEmergencyType() { return emergencyType; }
}
