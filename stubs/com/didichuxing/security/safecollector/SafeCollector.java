// Stand-in for the safety SDK's device-data collector: answers from the platform's own values.
package com.didichuxing.security.safecollector;

import java.util.TimeZone;

public final class SafeCollector {
    private SafeCollector() {
    }

    /** The device's time-zone id. */
    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    /** The device's model. */
    public static String getModel() {
        return android.os.Build.MODEL;
    }
}
