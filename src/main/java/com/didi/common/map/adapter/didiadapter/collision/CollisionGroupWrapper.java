/*
 * Adapts an engine collision group to the TileOverlayDelegate interface, turning overlay requests
 * into collision markers and routes through Converter. Each added overlay is wrapped as a
 * CollisionMarkerWrapper inside a TileOverlay, which also keeps the original options.
 */
package com.didi.common.map.adapter.didiadapter.collision;

import com.didi.common.map.adapter.didiadapter.converter.Converter;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.overlay.TileOverlay;
import com.didi.common.map.model.overlay.TileOverlayDelegate;
import com.didi.common.map.model.overlay.TileOverlayOptions;
import com.didi.map.outer.model.CollisionGroup;
import com.didi.map.outer.model.CollisionMarker;

import java.util.List;

/**
 * 避让组的封装
 *
 */

public class CollisionGroupWrapper implements TileOverlayDelegate {
    /**
     * May be null. Every method null-checks it.
     */
    private CollisionGroup group;

    public CollisionGroupWrapper(CollisionGroup group) {
        this.group = group;
    }

    /**
     * Returns null when options or the group is missing. Otherwise the group creates the collision
     * marker from the converted options, and the returned TileOverlay records those same options.
     */
    @Override
    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        if (options != null && group != null) {
            CollisionMarker collisionOverlay = group.addCollisionOverlay(Converter.toCollisionOption(options));
            CollisionMarkerWrapper impl = new CollisionMarkerWrapper(collisionOverlay);
            TileOverlay tileOverlay = new TileOverlay(impl);
            tileOverlay.setOptions(options);
            return tileOverlay;
        }
        return null;
    }

    @Override
    public void setPoints(List<LatLng> points) {
        if (group != null) {
            group.addRoute4Collision(Converter.toDidiRoute(points));
        }
    }

    /**
     * This only clears the routes registered by setPoints; removing the group itself happens in
     * clearTileCache.
     */
    @Override
    public void remove() {
        if (group != null) {
            group.clearRoute4Collision();
        }
    }

    @Override
    public void clearTileCache() {
        if (group != null) {
            group.remove();
        }
    }
}
