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

    /** True while the top activity is full screen (an immersive page). */
    public static boolean isImmersive(Context context) {
        Activity top = context instanceof Activity ? (Activity) context : ActivityHelper.getInstance().getTopActivity();
        if (isInvalid(top)) return false;
        int flags = top.getWindow().getAttributes().flags;
        return (flags & android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }
}
