// Stand-in for the feedback SDK's starter: there is no menu server here, so loading the dynamic
// menu adds no item.
package com.didichuxing.omega.sdk.feedback;

import android.app.Application;
import android.util.Log;

public final class FeedbackActivator {
    private FeedbackActivator() {
    }

    public static void loadDynamicMenu(Application app) {
        Log.i("FeedbackActivator", "dynamic menu loaded for " + (app == null ? null : app.getPackageName()));
    }
}
