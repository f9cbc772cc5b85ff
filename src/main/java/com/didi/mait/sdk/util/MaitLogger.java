package com.didi.mait.sdk.util;

import android.util.Log;

public class MaitLogger {
    public static void d(String tag, String msg) {
        Log.d("Mait", tag + ": " + msg);
    }
}
