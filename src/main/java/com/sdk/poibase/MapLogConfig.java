package com.sdk.poibase;

/**
 * Whether the POI base logs (MapLogger) also go to the in-house logging sink. Set by the host; off
 * until then.
 */
public final class MapLogConfig {
    private static volatile boolean sinkEnabled;

    private MapLogConfig() {
    }

    public static boolean isSinkEnabled() {
        return sinkEnabled;
    }

    public static void setSinkEnabled(boolean enabled) {
        sinkEnabled = enabled;
    }
}
