/*
 * Builds analytics events by chaining. event() starts a builder holding a name and a fresh
 * HashMap, each addParam stores a pair and returns the same builder, and track() hands the name
 * and map to OmegaSDK.trackEvent. Adding a key twice keeps only the last value.
 */
package com.didi.map.sdk.assistant.business;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * 事件tracker
 */
public class EventTracker {
    private EventTracker() {
    }

    public static EventBuilder event(String eventName) {
        return new EventBuilder(eventName);
    }

    public static class EventBuilder {
        private final String eventName;
        private final Map<String, Object> params;

        private EventBuilder(String eventName) {
            this.params = new HashMap<>();
            this.eventName = eventName;
        }

        public EventBuilder addParam(String key, Object value) {
            this.params.put(key, value);
            return this;
        }

        public void track() {
            OmegaSDK.trackEvent(eventName, params);
        }
    }
}
