package com.didi.map.sdk.assistant.log;

import android.util.Log;

/** The voice assistant's debug log: lines go to logcat under "Assistant_" and the tag. */
public final class DebugLogger {
    private static final DebugLogger instance = new DebugLogger();

    private DebugLogger() {
    }

    public static DebugLogger getInstance() {
        return instance;
    }

    public void log(String tag, String msg) {
        Log.d("Assistant_" + tag, msg);
    }
}
