// Stand-in for the location SDK and GPS: no fix of its own; it answers the location and city a test or setting gives,
// and resolves the city of a fix handed to onLocationChanged by asking the app's server through the city-update provider.
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class LocationService {
    private static final LocationService instance = new LocationService();
    private volatile int cityId = Integer.getInteger("driver.city_id", 0);
    private volatile double lat;
    private volatile double lng;
    private volatile String cityName = "";
    private volatile LocationConfig config;
    private volatile long lastCityUpdateMs;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "LocationService-city");
        t.setDaemon(true);
        return t;
    });
    private final OkHttpClient http = new OkHttpClient();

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

    /** Starts the SDK with the app's configuration; the city is resolved anew from the next fix on. */
    public void init(LocationConfig config) {
        this.config = config;
        lastCityUpdateMs = 0;
    }

    public LocationConfig getConfig() { return config; }

    public String getCityName() { return cityName; }

    /**
     * A new fix: keeps it and, when the provider's update interval has passed since the last resolved
     * city, asks the server at the provider's path for the fix's city, trying up to its retry count.
     */
    public void onLocationChanged(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
        LocationConfig c = config;
        if (c == null || !c.isEnabled() || c.getDelegate() == null) return;
        LocationConfig.Delegate.CityUpdateProvider provider = c.getDelegate().getCityUpdateProvider();
        if (provider == null) return;
        long now = System.currentTimeMillis();
        if (lastCityUpdateMs != 0 && now - lastCityUpdateMs < provider.getUpdateIntervalMs()) return;
        worker.execute(() -> {
            int tries = Math.max(1, provider.getMaxRetryCount());
            for (int i = 0; i < tries; i++) {
                if (requestCity(provider, lat, lng)) return;
            }
        });
    }

    private boolean requestCity(LocationConfig.Delegate.CityUpdateProvider provider, double lat, double lng) {
        HttpUrl url = HttpUrl.parse(RequestEnvService.getInstance().getHost() + provider.getRequestPath());
        if (url == null) return false;
        url = url.newBuilder().addQueryParameter("user_id", provider.getUserId())
                .addQueryParameter("lat", String.valueOf(lat)).addQueryParameter("lng", String.valueOf(lng)).build();
        try (Response response = http.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) return false;
            JSONObject json = new JSONObject(response.body().string());
            JSONObject data = json.optJSONObject("data");
            if (json.optInt("errno", -1) != 0 || data == null || !data.has("city_id")) return false;
            cityName = data.optString("city_name", "");
            cityId = data.getInt("city_id");
            lastCityUpdateMs = System.currentTimeMillis();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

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
