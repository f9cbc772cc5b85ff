package com.didi.sdk.business.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The driver's profile, and the listeners to login changes. */
public final class DriverInfoService {
    private static final DriverInfoService instance = new DriverInfoService();
    private final List<DriverInfoServiceProvider.LoginStateChangedListener> listeners = new CopyOnWriteArrayList<>();
    private String carLevel;
    private String registeredCity;
    private String pid = "";

    private DriverInfoService() {
    }

    public static DriverInfoService getInstance() { return instance; }

    public void addLoginStateChangedListener(DriverInfoServiceProvider.LoginStateChangedListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    void notifyLoginStateChanged(boolean isLogin) {
        for (DriverInfoServiceProvider.LoginStateChangedListener l : listeners) l.onLoginStateChanged(isLogin);
    }

    /** Sets the profile that the server gave for the driver. */
    public void setProfile(String carLevel, String registeredCity, String pid) {
        this.carLevel = carLevel;
        this.registeredCity = registeredCity;
        this.pid = pid;
    }

    public String getCarLevel() { return carLevel; }

    public String getRegisteredCity() { return registeredCity; }

    public String getPid() { return pid; }
}
