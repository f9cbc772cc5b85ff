package com.didichuxing.tracklib.util;

import android.util.Log;

public final class TrackerLog {
    private TrackerLog() {
    }

    public static void log(String msg) {
        Log.d("DrivingTracker", String.valueOf(msg));
    }
}
