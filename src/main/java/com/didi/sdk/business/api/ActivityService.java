package com.didi.sdk.business.api;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;

/** The app's page classes: the launcher and the home page (set by DriverApp). */
public final class ActivityService {
    private static final ActivityService instance = new ActivityService();
    private Class<? extends Activity> launcherPageClz;
    private Class<? extends Activity> servingPageClz;

    private ActivityService() {
    }

    public static ActivityService getInstance() { return instance; }

    public void setLauncherPageClz(Class<? extends Activity> clz) { launcherPageClz = clz; }

    public Class<? extends Activity> getLauncherPageClz() { return launcherPageClz; }

    public Class<? extends Activity> getInnerLauncherPageClz() { return launcherPageClz; }

    public void setServingPageClz(Class<? extends Activity> clz) { servingPageClz = clz; }

    public Class<? extends Activity> getServingPageClz() { return servingPageClz; }

    /** Opens the order-serving page for the order (params_oid). */
    public void startServingPage(String orderId) {
        if (servingPageClz == null) return;
        android.content.Context context = ActivityHelper.getInstance().getAppContext();
        context.startActivity(new android.content.Intent(context, servingPageClz)
                .putExtra("params_oid", orderId).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The home page while it is alive. */
    public FragmentActivity getHomePage() {
        for (Activity a : ActivityHelper.getInstance().getActivities()) {
            if (a.getClass() == launcherPageClz && a instanceof FragmentActivity) return (FragmentActivity) a;
        }
        return null;
    }
}
