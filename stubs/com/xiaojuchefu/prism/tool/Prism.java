// Stand-in for the UI-event analytics SDK: no analytics server here, so its settings go nowhere. Once
// started, it records each activity the app shows as an event of the analytics stand-in.
package com.xiaojuchefu.prism.tool;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import java.util.Collections;

public final class Prism {
    private static boolean started;

    private Prism() {
    }

    public static void setPackageName(String name) { }

    public static void setOmegaHost(String host) { }

    public static synchronized void init(Application app) {
        if (started) return;
        started = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity a) {
                OmegaSDK.trackEvent("prism_page_show", Collections.singletonMap("page", a.getClass().getSimpleName()));
            }

            @Override public void onActivityCreated(Activity a, Bundle b) { }

            @Override public void onActivityStarted(Activity a) { }

            @Override public void onActivityPaused(Activity a) { }

            @Override public void onActivityStopped(Activity a) { }

            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }

            @Override public void onActivityDestroyed(Activity a) { }
        });
    }
}
