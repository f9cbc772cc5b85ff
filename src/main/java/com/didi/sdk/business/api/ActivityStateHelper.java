package com.didi.sdk.business.api;

import android.app.Activity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/** Tells whether an activity is on screen (started or resumed). */
public final class ActivityStateHelper {
    private static final ActivityStateHelper instance = new ActivityStateHelper();

    private ActivityStateHelper() {
    }

    public static ActivityStateHelper getInstance() { return instance; }

    public boolean isActivityInForeground(Activity activity) {
        return activity instanceof LifecycleOwner
                && ((LifecycleOwner) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }
}
