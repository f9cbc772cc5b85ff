package com.didi.sdk.business.api;

import android.util.Log;

/** The app's logger: writes to logcat and hands uncaught exceptions to the crash reporter. */
public final class ApiLogger {
    private static final String TAG = "ApiLogger";
    public static final ApiLogger instance = new ApiLogger();

    private ApiLogger() {
    }

    public static ApiLogger instance() { return instance; }

    public static ApiLogger getInstance() { return instance; }

    public static ApiLogger getLogger() { return instance; }

    public static ApiLogger get() { return instance; }

    /** Installs the crash reporter: uncaught exceptions reach its handler, then the previous one. */
    public void setCrashReporter(CrashReportConfig config) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            config.report(e);
            if (previous != null) previous.uncaughtException(thread, e);
        });
    }

    public void log(String msg) { Log.i(TAG, String.valueOf(msg)); }

    public void log(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }

    public void info(String msg) { Log.i(TAG, String.valueOf(msg)); }

    public void info(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }

    public void info(String tag, String msg, Throwable t) { Log.i(tag, String.valueOf(msg), t); }

    public void debug(String msg) { Log.d(TAG, String.valueOf(msg)); }

    public void debug(String msg, Throwable t) { Log.d(TAG, String.valueOf(msg), t); }

    public void d(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }

    public void warn(String msg) { Log.w(TAG, String.valueOf(msg)); }

    public void warning(String msg, Throwable t) { Log.w(TAG, String.valueOf(msg), t); }

    public void error(String msg) { Log.e(TAG, String.valueOf(msg)); }

    public void error(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }

    public void error(String tag, String msg, Throwable t) { Log.e(tag, String.valueOf(msg), t); }

    public void e(String msg, String detail) { Log.e(TAG, msg + " " + detail); }

    public void logError(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }

    public void logError(String tag, String msg, Throwable t) { Log.e(tag, String.valueOf(msg), t); }

    public void debug(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
}
