// Stand-in for the map engine's map: draws nothing. Holds the marker click contract (obfuscated name) and the map listener type.
package com.didi.map.outer.map;

import com.didi.map.outer.model.CollisionMarker;

public class DidiMap {

    /** Marker click listener: a plain click, a collision-marker click, and one at a screen point. */
    public interface fourcbphujmya {
        boolean onMarkerClick(DMarker marker);

        boolean fourzmyuyx(CollisionMarker marker);

        boolean fourzmyuyx(CollisionMarker marker, float x, float y);
    }

    /** Told of the map's changes. */
    public interface MapListener {
    }
}
