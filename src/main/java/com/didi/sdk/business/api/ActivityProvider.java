package com.didi.sdk.business.api;

import android.app.Activity;

/** The activity the app is showing. */
public final class ActivityProvider {
    private static final ActivityProvider instance = new ActivityProvider();

    private ActivityProvider() {
    }

    public static ActivityProvider getInstance() { return instance; }

    public Activity getActivity() { return ActivityHelper.getInstance().getTopActivity(); }
}
