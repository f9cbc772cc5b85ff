package com.logging.core.log;

import android.util.Log;

/** The logging core's logger, on the platform log. */
public final class Logger {
    private static final Logger instance = new Logger();

    private Logger() {
    }

    public static Logger getInstance() { return instance; }

    public static String makeTag(String name) { return "Ultron-" + name; }

    public void debug(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }

    public void error(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
}
