package com.didi.sdk.business.api;

import com.didi.sdk.foundation.passport.store.DriverInfoStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The driver's profile (read from the driver-info store), and the listeners to login changes. */
public final class DriverInfoService {
    private static final DriverInfoService instance = new DriverInfoService();
    private final List<DriverInfoServiceProvider.LoginStateChangedListener> listeners = new CopyOnWriteArrayList<>();

    private DriverInfoService() {
    }

    public static DriverInfoService getInstance() { return instance; }

    public void addLoginStateChangedListener(DriverInfoServiceProvider.LoginStateChangedListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeLoginStateChangedListener(DriverInfoServiceProvider.LoginStateChangedListener listener) {
        listeners.remove(listener);
    }

    void notifyLoginStateChanged(boolean isLogin) {
        for (DriverInfoServiceProvider.LoginStateChangedListener l : listeners) l.onLoginStateChanged(isLogin);
    }

    private static DriverInfoStore store() { return DriverInfoStore.getInstance(ActivityHelper.getInstance().getAppContext()); }

    /** The driver's profile as the app keeps it in its driver-info store. */
    public String getCarLevel() { return store().getCarType(); }

    public String getRegisteredCity() { return store().getString(DriverInfoStore.KEY_CITY_NAME, ""); }

    public String getPid() { return store().getString(DriverInfoStore.KEY_SERIAL_ID, ""); }
}
