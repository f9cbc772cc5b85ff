package com.didi.sdk.tools.utils;

import android.app.Activity;
import android.content.Context;
import com.didi.sdk.business.api.ActivityHelper;

/** Whether an activity can still be used, and whether an immersive page is showing. */
public final class ImmersiveActivityChecker {
    private ImmersiveActivityChecker() {
    }

    public static boolean isInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isActivityInvalid(Activity activity) { return isInvalid(activity); }

    /** True while the top activity is full screen (an immersive page). */
    public static boolean isImmersive(Context context) {
        Activity top = context instanceof Activity ? (Activity) context : ActivityHelper.getInstance().getTopActivity();
        if (isInvalid(top)) return false;
        int flags = top.getWindow().getAttributes().flags;
        return (flags & android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }
    /** The target SDK the app is built for. */
    public static int targetSdkVersion(Context context) {
        return context.getApplicationInfo().targetSdkVersion;
    }

    /**
     * Runs the action now, or, while an immersive page is showing, once a page that is not
     * immersive comes to the front.
     */
    public static void checkImmersive(Context context, Runnable action) {
        if (!isImmersive(context)) {
            action.run();
            return;
        }
        android.app.Application app = ActivityHelper.getInstance().getApplication();
        app.registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity activity) {
                if (isImmersive(activity)) return;
                app.unregisterActivityLifecycleCallbacks(this);
                action.run();
            }
            @Override public void onActivityCreated(Activity activity, android.os.Bundle state) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, android.os.Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }
    /** Speech is blocked while an immersive (full-screen) page is showing. */
    public static boolean isPlaybackBlocked(Context context) {
        return isImmersive(context);
    }

    /** Speech is allowed outright while the app is in the foreground. */
    public static boolean isPlaybackAllowed(Context context) {
        return ActivityHelper.getInstance().isForeground();
    }

    public static boolean isActivityDestroyed(Activity activity) {
        return isInvalid(activity);
    }

    public static boolean isActivityValid(Activity activity) {
        return !isInvalid(activity);
    }
}
