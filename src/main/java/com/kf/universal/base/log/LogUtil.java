package com.kf.universal.base.log;

import android.util.Log;

/** The pay SDK's log. */
public final class LogUtil {
    private LogUtil() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    /** Logs a message that is kept for the pay logs. */
    public static void fi(String tag, String message) {
        Log.i(tag, message);
    }
}
