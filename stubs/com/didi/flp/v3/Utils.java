// Stand-in for the VDR engine's helpers: the path of the last ephemeris file downloaded (none here).
package com.didi.flp.v3;

public final class Utils {
    public static String sLastSuccessEphemerisFilePath = "";

    private Utils() {
    }
}
