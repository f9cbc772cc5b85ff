/*
 * Compares map coordinates and measures the ground distance between them. Near-equality allows a
 * small tolerance on each axis, exact equality compares both doubles directly, and distance uses a
 * spherical Earth model.
 */
package com.didi.sdk.map.mappoiselect.departure;

import com.didi.common.map.model.LatLng;

public class GeoUtils {
    /**
     * Degrees-to-radians factor, about pi divided by 180.
     */
    private static double DEG_TO_RAD = 0.01745329252d;
    // Earth radius in meters
    private static double EARTH_RADIUS = 6370693.5d;

    /**
     * Both latitude and longitude must each be within the tolerance. A null argument yields false,
     * so two nulls never count as nearly equal.
     */
    public static boolean isNearlyEqual(LatLng leftLatLng, LatLng rightLatLng) {
        return (leftLatLng == null || rightLatLng == null || !isCloseEnough(leftLatLng.latitude, rightLatLng.latitude) || !isCloseEnough(leftLatLng.longitude, rightLatLng.longitude)) ? false : true;
    }

    public static boolean isExactlyEqual(LatLng ll1, LatLng ll2) {
        return ll1 != null && ll2 != null && ll1.latitude == ll2.latitude && ll1.longitude == ll2.longitude;
    }

    private static boolean isCloseEnough(double left, double right) {
        // The tolerance is in degrees. A difference of 0.000004 passes, while 0.0001 fails.
        return Math.abs(left - right) <= 1.0E-5f;
    }

    // Great-circle distance by the spherical law of cosines
    public static double calculateDistance(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = lat1 * DEG_TO_RAD;
        double radLat2 = lat2 * DEG_TO_RAD;
        double aD = Math.sin(radLat1) * Math.sin(radLat2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.cos((lng1 * DEG_TO_RAD) - (lng2 * DEG_TO_RAD));
        // Rounding can push the cosine slightly outside [-1, 1] for identical or opposite points,
        // and acos would then return NaN. Clamping turns these cases into a distance of 0 or half
        // the circumference.
        if (aD > 1.0d) {
            aD = 1.0d;
        } else if (aD < -1.0d) {
            aD = -1.0d;
        }
        // Arguments come longitude first. For two points on the equator one degree apart, aD is
        // cos(1°), acos gives 0.01745 rad, and the result is about 111,190 m.
        return Math.acos(aD) * EARTH_RADIUS;
    }
}
