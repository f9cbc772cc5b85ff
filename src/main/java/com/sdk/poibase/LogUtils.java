package com.sdk.poibase;

import android.util.Log;

/** Plain logcat lines of the POI base. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
