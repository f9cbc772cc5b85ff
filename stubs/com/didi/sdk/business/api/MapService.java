// Stand-in for the map engine's service: draws nothing, keeps the configuration the app sets.
package com.didi.sdk.business.api;

public final class MapService {
    private static final MapService instance = new MapService();
    private volatile MapServiceConfig config;

    private MapService() {
    }

    public static MapService getInstance() { return instance; }

    public void setConfig(MapServiceConfig config) { this.config = config; }

    public MapServiceConfig getConfig() { return config; }
}
