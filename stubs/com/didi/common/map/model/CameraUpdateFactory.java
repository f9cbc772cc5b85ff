// Stand-in for the map SDK's camera-update factory: builds the camera moves the map stand-in applies.
package com.didi.common.map.model;

import com.didi.common.map.model.animation.CameraUpdate;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, Float.NaN);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
