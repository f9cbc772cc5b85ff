// Stand-in for a map-SDK model type: a camera move to a target, with a zoom level or NaN to keep the zoom; no renderer here.
package com.didi.common.map.model.animation;

import com.didi.common.map.model.LatLng;

public class CameraUpdate {
    public final LatLng target;
    public final float zoom;

    public CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
