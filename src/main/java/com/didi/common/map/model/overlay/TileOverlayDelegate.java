/*
 * Backend behind TileOverlayWrapper: it adds a tile overlay from options, sets points, clears the
 * tile cache and removes.
 */
package com.didi.common.map.model.overlay;

import com.didi.common.map.model.LatLng;

import java.util.List;

public interface TileOverlayDelegate {

    TileOverlay addTileOverlay(TileOverlayOptions options);

    void clearTileCache();

    void setPoints(List<LatLng> positions);

    void remove();
}
