// Stand-in for the analytics SDK's event record: a name and its attributes.
package com.didichuxing.omega.sdk.common.record;

import java.util.HashMap;
import java.util.Map;

public class Event {
    private final String eventId;
    private final Map<String, Object> attrs = new HashMap<>();

    public Event(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }

    public Map<String, Object> getAttrs() {
        return attrs;
    }

    public void putAllAttrs(Map<String, Object> values) {
        if (values != null) attrs.putAll(values);
    }

    /** Adds the network type; the stand-in sees no device network, so it is "unknown". */
    public void putNetType() {
        attrs.put("net_type", "unknown");
    }
}
