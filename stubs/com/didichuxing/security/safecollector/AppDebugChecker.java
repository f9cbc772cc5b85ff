// Stand-in for the safety SDK's debug check (com.didichuxing.security.safecollector): answers from the app's debuggable flag.
package com.didichuxing.security.safecollector;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class AppDebugChecker {
    private AppDebugChecker() {
    }

    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
