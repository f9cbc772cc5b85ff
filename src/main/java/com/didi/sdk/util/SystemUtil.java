package com.didi.sdk.util;

import android.content.res.Resources;

/** Facts about the device's screen. */
public final class SystemUtil {
    private SystemUtil() {
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
