package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tracks the app's activities (registered by DriverApp): the top one, and whether the app is in
 * the foreground, which it tells the foreground listeners (1 = came to the foreground, 2 = went to
 * the background).
 */
public final class ActivityHelper implements Application.ActivityLifecycleCallbacks {
    public static final int STATE_FOREGROUND = 1;
    public static final int STATE_BACKGROUND = 2;
    public static final ActivityHelper instance = new ActivityHelper();

    private Application application;
    private final List<Activity> activities = new ArrayList<>();
    private int started;
    private final List<AppStateServiceProvider.ForegroundStateChangeListener> listeners = new CopyOnWriteArrayList<>();

    private ActivityHelper() {
    }

    public static ActivityHelper getInstance() { return instance; }

    public void init(Application app) {
        if (application == app) return;
        synchronized (activities) {
            activities.clear();
        }
        started = 0;
        application = app;
        app.registerActivityLifecycleCallbacks(this);
    }

    public Application getApplication() { return application; }

    public Context getAppContext() { return application.getApplicationContext(); }

    /** The activity created last and not yet destroyed. */
    public Activity getTopActivity() {
        synchronized (activities) {
            return activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }
    }

    /** The top activity when it is a FragmentActivity. */
    public FragmentActivity getCurrentActivity() {
        Activity top = getTopActivity();
        return top instanceof FragmentActivity ? (FragmentActivity) top : null;
    }

    public List<Activity> getActivities() {
        synchronized (activities) {
            return new ArrayList<>(activities);
        }
    }

    public boolean isForeground() { return started > 0; }

    void addListener(AppStateServiceProvider.ForegroundStateChangeListener l) { listeners.add(l); }

    void removeListener(AppStateServiceProvider.ForegroundStateChangeListener l) { listeners.remove(l); }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        synchronized (activities) {
            activities.add(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) notifyState(STATE_FOREGROUND);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        synchronized (activities) {
            if (activities.remove(activity)) activities.add(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0 && --started == 0) notifyState(STATE_BACKGROUND);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (activities) {
            activities.remove(activity);
        }
    }

    private void notifyState(int state) {
        for (AppStateServiceProvider.ForegroundStateChangeListener l : listeners) l.onForegroundStateChanged(state);
    }
}
