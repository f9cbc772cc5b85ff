package com.didi.sdk.business.api;

/** Whether the app is in the foreground. */
public final class AppForegroundMonitor {
    private static final AppForegroundMonitor instance = new AppForegroundMonitor();

    private AppForegroundMonitor() {
    }

    public static AppForegroundMonitor getInstance() { return instance; }

    public boolean isForeground() { return ActivityHelper.getInstance().isForeground(); }
}
