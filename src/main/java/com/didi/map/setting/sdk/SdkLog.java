package com.didi.map.setting.sdk;

import android.util.Log;

/** The map-settings SDK's log. */
public final class SdkLog {
    private SdkLog() {
    }

    public static void log(String tag, String msg) {
        Log.i("MapSetting_" + tag, msg);
    }
}
