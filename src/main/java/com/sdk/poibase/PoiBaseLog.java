package com.sdk.poibase;

import android.util.Log;

/** The map modules' log, on the platform log. */
public final class PoiBaseLog {
    private PoiBaseLog() {
    }

    public static void debug(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }

    public static void info(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }

    public static void warn(String tag, String msg) { Log.w(tag, String.valueOf(msg)); }

    public static void error(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
}
