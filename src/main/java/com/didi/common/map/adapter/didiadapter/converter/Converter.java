package com.didi.common.map.adapter.didiadapter.converter;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.overlay.RouteItem;
import com.didi.common.map.model.overlay.TileOverlayOptions;
import com.didi.map.outer.model.CollisionMarkerOption;

import java.util.ArrayList;
import java.util.List;

/** Converts between the map SDK's common model and the map engine's model. */
public final class Converter {
    private Converter() {
    }

    public static com.didi.map.outer.model.LatLng toDidiLatLng(LatLng latLng) {
        return latLng == null ? null : new com.didi.map.outer.model.LatLng(latLng.latitude, latLng.longitude);
    }

    public static LatLng toLatLng(com.didi.map.outer.model.LatLng latLng) {
        return latLng == null ? null : new LatLng(latLng.latitude, latLng.longitude);
    }

    public static List<com.didi.map.outer.model.LatLng> toDidiRoute(List<LatLng> points) {
        List<com.didi.map.outer.model.LatLng> route = new ArrayList<>();
        if (points != null) {
            for (LatLng p : points) route.add(toDidiLatLng(p));
        }
        return route;
    }

    /** The tile size is the marker's collision type, the overlay's z-index its priority, its layer its z-index. */
    public static CollisionMarkerOption toCollisionOption(TileOverlayOptions options) {
        return new CollisionMarkerOption(toDidiLatLng(options.getPosition()), options.getTileSize(),
                options.getZIndex(), options.getLayerIndex());
    }

    /** The routes the engine draws a marker's anchor image from. */
    public static List<List<com.didi.map.outer.model.LatLng>> toAnchorBitmap(List<RouteItem> routes) {
        List<List<com.didi.map.outer.model.LatLng>> result = new ArrayList<>();
        if (routes != null) {
            for (RouteItem r : routes) result.add(toDidiRoute(r.points));
        }
        return result;
    }
}
