/*
 * Null-tolerant front for a TileOverlayDelegate. Each method forwards to the delegate given at
 * construction. With a null delegate, addTileOverlay returns null and the other methods do
 * nothing, so callers must handle a null overlay.
 */
package com.didi.common.map.model.overlay;

import com.didi.common.map.model.LatLng;

import java.util.List;

public class TileOverlayWrapper {

    private TileOverlayDelegate delegate;

    public TileOverlayWrapper(TileOverlayDelegate delegate) {
        this.delegate = delegate;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        if (delegate != null) {
            return delegate.addTileOverlay(options);
        }
        return null;
    }

    public void setPoints(List<LatLng> points) {
        if (delegate != null) {
            delegate.setPoints(points);
        }
    }

    public void remove() {
        if (delegate != null) {
            delegate.remove();
        }
    }

    public void clearTileCache() {
        if (delegate != null) {
            delegate.clearTileCache();
        }
    }
}
