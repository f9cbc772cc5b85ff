// Stand-in for the analytics SDK: no analytics server here. Events are kept in memory (the last
// 500) and written to the log, each with the global attributes set at that time.
package com.didichuxing.omega.sdk.init;

import android.util.Log;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OmegaSDK {
    private static final String TAG = "OmegaSDK";
    private static final int KEPT = 500;
    private static final Map<String, Object> globalAttrs = new HashMap<>();
    private static final List<Map<String, Object>> events = new ArrayList<>();

    private OmegaSDK() {
    }

    public static synchronized void putGlobalAttr(String key, Object value) {
        globalAttrs.put(key, value);
    }

    public static void trackEvent(String eventId, Map<String, ?> attrs) {
        trackEvent(eventId, null, attrs);
    }

    public static synchronized void trackEvent(String eventId, String label, Map<String, ?> attrs) {
        Map<String, Object> event = new HashMap<>(globalAttrs);
        if (attrs != null) event.putAll(attrs);
        event.put("event_id", eventId);
        if (label != null) event.put("event_label", label);
        if (events.size() == KEPT) events.remove(0);
        events.add(event);
        Log.i(TAG, "event " + event);
    }

    /** The events kept, oldest first. */
    public static synchronized List<Map<String, Object>> getEvents() {
        return new ArrayList<>(events);
    }
}
