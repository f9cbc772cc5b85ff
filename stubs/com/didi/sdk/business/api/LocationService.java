// Stand-in for the location SDK and GPS: no fix of its own; it answers the location and city a test or setting gives.
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

public final class LocationService {
    private static final LocationService instance = new LocationService();
    private volatile int cityId = Integer.getInteger("driver.city_id", 0);
    private volatile double lat;
    private volatile double lng;

    private LocationService() {
    }

    public static LocationService getInstance() { return instance; }

    public static LocationService instance() { return instance; }

    public int getCityId() { return cityId; }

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
}
