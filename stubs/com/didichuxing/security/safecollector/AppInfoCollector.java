// Stand-in for the safety SDK's app-info collector: answers from the platform's own values.
package com.didichuxing.security.safecollector;

import android.content.Context;

public final class AppInfoCollector {
    private AppInfoCollector() {
    }

    /** The app's package name. */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
