// Stand-in for the feedback SDK's app holder: the running application, as the platform knows it.
package com.didichuxing.omega.sdk.feedback.util;

import android.app.ActivityThread;
import android.app.Application;

public final class SwarmUtil {
    private SwarmUtil() {
    }

    public static Application getApplication() {
        return ActivityThread.currentApplication();
    }
}
