package com.didi.sdk.map.state;

/** The state of the map as shown now: which caller (page) holds it. */
public final class CurrentMapState {
    private static final CurrentMapState INSTANCE = new CurrentMapState();
    private String callerId = "";

    private CurrentMapState() {
    }

    public static CurrentMapState getInstance() {
        return INSTANCE;
    }

    public String getCallerId() {
        return callerId;
    }
}
