// Stand-in for the safety SDK's system-info helper: answers from the platform's own values.
package com.didichuxing.security.safecollector;

import android.content.Context;

public final class SystemUtils {
    private SystemUtils() {
    }

    /** The app's package name. */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
