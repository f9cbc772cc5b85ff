package com.didi.sdk.business.api;

import android.content.Context;

import com.didi.common.map.MapFactory;
import com.didi.common.map.MapVendor;
import com.didi.common.map.control.BaseMap;
import com.didichuxing.foundation.spi.ServiceLoader;

/** The app's map service: makes maps of the chosen vendor. */
public final class MapService {
    private static final MapService instance = new MapService();
    private volatile MapVendor mapVendor;

    private MapService() {
    }

    public static MapService getInstance() { return instance; }

    /** The map engine's configuration; the engine here needs none of it. */
    public void setConfig(MapServiceConfig config) { }

    public void setMapVendor(MapVendor mapVendor) { this.mapVendor = mapVendor; }

    /** A map from the SPI-registered factory of the chosen vendor; the empty map's factory when that vendor has none. */
    public BaseMap createMap(Context context) {
        MapFactory fallback = null;
        for (MapFactory factory : ServiceLoader.load(MapFactory.class)) {
            if (factory.getVendor() == mapVendor) return factory.createMap(context, false);
            if (factory.getVendor() == MapVendor.EMPTY_MAP) fallback = factory;
        }
        return fallback == null ? null : fallback.createMap(context, false);
    }
}
