// Stand-in for the safety SDK's device-data collector: answers from the platform's own values.
package com.didichuxing.security.safecollector;

import android.content.Context;

import java.util.TimeZone;

public final class SafeCollector {
    private SafeCollector() {
    }

    /** The device's time-zone id. */
    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    /** The app's id on this device: its package name, as no install id is kept here. */
    public static String getAppUniqueId(Context context) {
        return context.getPackageName();
    }

    /** The app's package name. */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** The device's model. */
    public static String getModel() {
        return android.os.Build.MODEL;
    }
}
