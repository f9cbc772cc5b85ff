package com.didi.flp.v3;

/** The VDR plugin's helpers: the path of the last ephemeris file downloaded (none here). */
public final class Utils {
    public static String sLastSuccessEphemerisFilePath = "";

    private Utils() {
    }
}
