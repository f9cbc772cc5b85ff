package com.didi.sdk.business.api;

/** Tells listeners when the app comes to or leaves the foreground. */
public final class AppStateService {
    private static final AppStateService instance = new AppStateService();

    private AppStateService() {
    }

    public static AppStateService getInstance() { return instance; }

    public void registerForegroundStateChangeListener(AppStateServiceProvider.ForegroundStateChangeListener listener) {
        ActivityHelper.getInstance().addListener(listener);
    }

    public void unregisterForegroundStateChangeListener(AppStateServiceProvider.ForegroundStateChangeListener listener) {
        ActivityHelper.getInstance().removeListener(listener);
    }
}
