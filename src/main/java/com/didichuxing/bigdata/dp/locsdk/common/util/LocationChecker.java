package com.didichuxing.bigdata.dp.locsdk.common.util;

import com.didichuxing.bigdata.dp.locsdk.common.DLocation;

/** The location SDK's fix checks: NaN coordinates, and coordinates outside the earth's ranges. */
public final class LocationChecker {
    private LocationChecker() {
    }

    public static boolean isNaNError(DLocation location) {
        return Double.isNaN(location.getLatitude()) || Double.isNaN(location.getLongitude());
    }

    public static boolean isLocCorrect(DLocation location) {
        return Math.abs(location.getLatitude()) <= 90 && Math.abs(location.getLongitude()) <= 180
                && !(location.getLatitude() == 0 && location.getLongitude() == 0);
    }
}
