package com.didichuxing.bigdata.dp.locsdk.common.log;

import android.util.Log;

/** The location SDK's log: lines go to logcat under "DLocation". */
public final class DLogger {
    private DLogger() {
    }

    public static void log(String msg) {
        Log.i("DLocation", msg);
    }
}
