package com.didichuxing.bigdata.dp.locsdk.common;

import java.util.HashMap;
import java.util.Map;

/** A location fix of the location SDK, with the extra data the producing engine attached by class name. */
public class DLocation {
    private final double latitude;
    private final double longitude;
    private final Map<String, DLocationExtra> dLocationExtraMap = new HashMap<>();

    public DLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public Map<String, DLocationExtra> getDLocationExtraMap() { return dLocationExtraMap; }

    /** The extra of that class, or null. */
    public <T> T getDLocationExtra(Class<T> type) {
        DLocationExtra extra = dLocationExtraMap.get(type.getName());
        return type.isInstance(extra) ? type.cast(extra) : null;
    }
}
