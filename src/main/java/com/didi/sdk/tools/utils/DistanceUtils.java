package com.didi.sdk.tools.utils;

/** Distances on the earth's surface. */
public final class DistanceUtils {
    private static final double EARTH_RADIUS_M = 6_371_000d;

    private DistanceUtils() {
    }

    /** Great-circle (haversine) distance in metres between two points given in degrees. */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1d, Math.sqrt(a)));
    }
}
