package com.didi.sdk.business.api;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;

/** The app's page classes: the launcher and the home page (set by DriverApp). */
public final class ActivityService {
    private static final ActivityService instance = new ActivityService();
    private Class<? extends Activity> launcherPageClz;

    private ActivityService() {
    }

    public static ActivityService getInstance() { return instance; }

    public void setLauncherPageClz(Class<? extends Activity> clz) { launcherPageClz = clz; }

    public Class<? extends Activity> getLauncherPageClz() { return launcherPageClz; }

    public Class<? extends Activity> getInnerLauncherPageClz() { return launcherPageClz; }

    /** The home page while it is alive. */
    public FragmentActivity getHomePage() {
        for (Activity a : ActivityHelper.getInstance().getActivities()) {
            if (a.getClass() == launcherPageClz && a instanceof FragmentActivity) return (FragmentActivity) a;
        }
        return null;
    }
}
