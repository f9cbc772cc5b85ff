package com.didi.sdk.business.api;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import com.didi.sdk.foundation.location.LocationFlavor;

/**
 * The app's location facade: keeps the last fix from the system's GPS provider (or the position a
 * test sets) and resolves the fix's city on the app's server through LocationFlavor.
 */
public final class LocationService {
    private static final LocationService instance = new LocationService();
    private volatile int cityId = Integer.getInteger("driver.city_id", 0);
    private volatile double lat;
    private volatile double lng;
    private volatile String cityName = "";
    private volatile LocationConfig config;
    private volatile long lastCityUpdateMs;
    private boolean listening;

    private LocationService() {
    }

    public static LocationService getInstance() { return instance; }

    public static LocationService instance() { return instance; }

    public int getCityId() { return cityId; }

    public int cityId() { return cityId; }

    public double getLat() { return lat; }

    public double getLng() { return lng; }

    public double getLatitude() { return lat; }

    public double getLongitude() { return lng; }

    /** Sets the current position and city, as a fix would. */
    public void setLocation(double lat, double lng, int cityId) {
        this.lat = lat;
        this.lng = lng;
        this.cityId = cityId;
    }

    /** The system location switch as a ToggleStateDef state, read from the location mode setting. */
    @SuppressWarnings("deprecation")
    public int getToggleState() {
        Context context = ContextProviderService.getInstance().getAppContext();
        int mode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_OFF);
        switch (mode) {
            case Settings.Secure.LOCATION_MODE_OFF: return ToggleStateDef.OFF;
            case Settings.Secure.LOCATION_MODE_SENSORS_ONLY: return ToggleStateDef.GPS_ONLY;
            case Settings.Secure.LOCATION_MODE_BATTERY_SAVING: return ToggleStateDef.NETWORK_ONLY;
            default: return ToggleStateDef.ON;
        }
    }

    /** Opens the system location settings; [onBack] runs when the activity is shown again. */
    public void showLocationToggle(Activity activity, Runnable onBack) {
        Application app = activity.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity a) {
                if (a != activity) return;
                app.unregisterActivityLifecycleCallbacks(this);
                if (onBack != null) onBack.run();
            }
            @Override public void onActivityDestroyed(Activity a) {
                if (a == activity) app.unregisterActivityLifecycleCallbacks(this);
            }
            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        });
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * Starts with the app's configuration: listens to the system's GPS provider where the location
     * permission is granted; the city is resolved anew from the next fix on.
     */
    public void init(LocationConfig config) {
        this.config = config;
        lastCityUpdateMs = 0;
        listening = false;
        startListening();
    }

    /** Listens to the system's GPS provider, once, when the location permission is granted (at init or later). */
    public synchronized void startListening() {
        Context context = config == null ? null : config.getContext();
        if (listening || context == null || context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) return;
        listening = true;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f,
                location -> onLocationChanged(location.getLatitude(), location.getLongitude()), Looper.getMainLooper());
    }

    public LocationConfig getConfig() { return config; }

    public String getCityName() { return cityName; }

    /**
     * A new fix: keeps it and, when the provider's update interval has passed since the last resolved
     * city, asks the server for the fix's city, again while the answer asks for a retry.
     */
    public void onLocationChanged(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
        LocationInfo info = cityInfo();
        if (info == null) return;
        long now = System.currentTimeMillis();
        if (lastCityUpdateMs != 0 && now - lastCityUpdateMs < info.provider.getUpdateIntervalMs()) return;
        lastCityUpdateMs = now;
        updateCityId(info.provider.getMaxRetryCount());
    }

    private void updateCityId(int retryCount) {
        LocationFlavor.updateCityId(new LocationServiceProvider.GetCityIdCallback() {
            @Override public void onSuccess(String id) {
                cityId = Integer.parseInt(id);
                String name = com.didi.sdk.foundation.location.CityCache.instance().getCityName();
                if (name != null) cityName = name;
            }

            @Override public void onFail() {
                lastCityUpdateMs = 0;
            }
        }, isRetry -> {
            if (isRetry) updateCityId(retryCount - 1);
        }, retryCount);
    }

    /** Where the city lookup goes, from the configuration's city-update provider; null when the lookup is off. */
    public LocationInfo cityInfo() {
        LocationConfig c = config;
        if (c == null || !c.isEnabled() || c.getDelegate() == null || c.getDelegate().getCityUpdateProvider() == null) return null;
        return new LocationInfo(c.getDelegate().getCityUpdateProvider());
    }

    public static final class LocationInfo {
        final LocationConfig.Delegate.CityUpdateProvider provider;

        LocationInfo(LocationConfig.Delegate.CityUpdateProvider provider) { this.provider = provider; }

        public LocationInfo data() { return this; }

        public LocationInfo cityInfo() { return this; }

        public String path() { return provider.getRequestPath(); }

        public String host() { return RequestEnvService.getInstance().getHost(); }

        public boolean needCounty() { return false; }
    }

    /** The last fix, as the city lookup sends it. */
    public LastLocation latLng() { return getLastLocation(); }

    /** The last fix, or null before any fix (no position is ever exactly 0, 0 here). */
    public LastLocation getLastLocation() {
        double lat = this.lat, lng = this.lng;
        return lat == 0 && lng == 0 ? null : new LastLocation(lat, lng);
    }

    public static final class LastLocation {
        private final double lat;
        private final double lng;

        LastLocation(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        public double getLat() { return lat; }

        public double getLng() { return lng; }
    }
}
