// Stand-in for the map SDK's map facade: no renderer here. Holds the element types the map-control contracts name
// and keeps the camera the code sets; with nothing to draw, an animated camera move reaches its end at once.
package com.didi.common.map;

import com.didi.common.map.model.CameraPosition;
import com.didi.common.map.model.animation.CameraUpdate;

public class Map {
    private CameraPosition cameraPosition = new CameraPosition(null, 0);

    public void stopAnimation() {
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = new CameraPosition(update.target != null ? update.target : cameraPosition.target,
                Float.isNaN(update.zoom) ? cameraPosition.zoom : update.zoom);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) callback.onFinish();
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public interface CancelableCallback {
        void onFinish();
    }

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
