// Stand-in for the analytics SDK's event API: no analytics server here. An event is handed to the
// OmegaSDK stand-in, which keeps it in memory and writes it to the log.
package com.didichuxing.omega.sdk;

import com.didichuxing.omega.sdk.common.record.Event;
import com.didichuxing.omega.sdk.init.OmegaSDK;

public final class Omega {
    private Omega() {
    }

    public static Event newEvent(String eventId) {
        return new Event(eventId);
    }

    public static void trackEvent(Event event) {
        OmegaSDK.trackEvent(event.getEventId(), event.getAttrs());
    }

    public static void trackEvent(String eventId, java.util.Map<String, ?> attrs) {
        OmegaSDK.trackEvent(eventId, attrs);
    }
}
