package com.didichuxing.upgrade.util;

import android.util.Log;

public final class UpgradeLogger {
    private UpgradeLogger() {
    }

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
