package com.didi.hawaii.utils;

/** The navigation SDK's clock. */
public final class HWSystem {
    private HWSystem() {
    }

    /** Wall-clock time in milliseconds. */
    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
