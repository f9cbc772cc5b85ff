// Stand-in for the map engine's collision-marker options: the values a collision marker is made with.
package com.didi.map.outer.model;

public class CollisionMarkerOption {
    private final LatLng position;
    private final int type;
    private final int priority;
    private final float zIndex;

    public CollisionMarkerOption(LatLng position, int type, int priority, float zIndex) {
        this.position = position;
        this.type = type;
        this.priority = priority;
        this.zIndex = zIndex;
    }

    public LatLng getPosition() { return position; }

    public int getType() { return type; }

    public int getPriority() { return priority; }

    public float getZIndex() { return zIndex; }
}
