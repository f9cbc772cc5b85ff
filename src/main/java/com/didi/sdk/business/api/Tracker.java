package com.didi.sdk.business.api;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import java.util.HashMap;
import java.util.Map;

/** The app's analytics: events go to the analytics SDK with the app's identity. */
public final class Tracker {
    public static final Tracker instance = new Tracker();
    private TrackConfig config;

    private Tracker() {
    }

    public static Tracker getInstance() { return instance; }

    public static Tracker instance() { return instance; }

    public static Tracker get() { return instance; }

    public void init(TrackConfig config) {
        this.config = config;
        TrackConfig.AppInfo info = config.getAppInfo();
        if (info != null) {
            OmegaSDK.putGlobalAttr("company_id", info.getCompanyId());
            OmegaSDK.putGlobalAttr("package_name", info.getVirtualPackageName());
        }
    }

    public TrackConfig getConfig() { return config; }

    public void putGlobalAttr(String key, Object value) { OmegaSDK.putGlobalAttr(key, value); }

    public void trackEvent(String eventId) { trackEvent(eventId, null); }

    public void trackEvent(String eventId, Map<String, ?> params) { OmegaSDK.trackEvent(eventId, params); }

    /** An event with a numeric value, sent as its "value" attribute. */
    public void trackEvent(String eventId, Map<String, ?> params, float value) {
        Map<String, Object> all = params == null ? new HashMap<>() : new HashMap<>(params);
        all.put("value", value);
        OmegaSDK.trackEvent(eventId, all);
    }

    public void track(String eventId, Map<String, ?> params) { trackEvent(eventId, params); }

    /** Reports a caught error as an event. */
    public void report(String name, Throwable t) {
        Map<String, Object> all = new HashMap<>();
        all.put("error", String.valueOf(t));
        OmegaSDK.trackEvent(name, all);
    }
}
