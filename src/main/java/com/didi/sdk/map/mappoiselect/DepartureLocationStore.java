package com.didi.sdk.map.mappoiselect;

/** The departure point's state: which caller (page) it serves and how often the map was dragged. */
public final class DepartureLocationStore {
    private static final DepartureLocationStore INSTANCE = new DepartureLocationStore();
    private String callerId = "";
    private int mapDragTimes;

    private DepartureLocationStore() {
    }

    public static DepartureLocationStore getInstance() {
        return INSTANCE;
    }

    public String getCallerId() {
        return callerId;
    }

    public int getMapDragTimes() {
        return mapDragTimes;
    }
}
