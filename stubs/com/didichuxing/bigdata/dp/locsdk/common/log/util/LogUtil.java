// Stand-in for the location SDK's engine log: lines go to logcat.
package com.didichuxing.bigdata.dp.locsdk.common.log.util;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void log(String msg) {
        Log.i("LocSdk", msg);
    }
}
