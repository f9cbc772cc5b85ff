// Stand-in for the map engine's collision group: draws nothing, keeps its markers.
package com.didi.map.outer.model;

import java.util.ArrayList;
import java.util.List;

public class CollisionGroup {
    private final List<CollisionMarker> markers = new ArrayList<>();
    private boolean removed;

    public CollisionMarker addCollisionOverlay(CollisionMarkerOption option) {
        if (removed) return null;
        CollisionMarker marker = new CollisionMarker(option);
        markers.add(marker);
        return marker;
    }

    public void addRoute4Collision(List<LatLng> points) { }

    public void clearRoute4Collision() { }

    public void remove() {
        for (CollisionMarker m : markers) m.remove();
        removed = true;
    }
}
