// Stand-in for the map SDK's map facade: no renderer here. Holds the element types the map-control contracts name.
package com.didi.common.map;

public class Map {
    public interface Marker {
    }

    public interface Geometry {
    }

    public interface Overlay {
    }

    public interface OverlayView {
    }

    public interface InfoWindowAdapter {
        enum Position { }
    }
}
