/*
 * Backend that TileOverlay forwards to, covering options, id, cache, callback, bounds, position,
 * pixel size from a Context, tile size, zoom, z-index, transparency, routes, tag and visibility.
 * TileOverlay reads visibility and z-index from its options rather than through this interface's
 * isVisible and getZIndex.
 */
package com.didi.common.map.model.overlay;

import android.content.Context;
import android.graphics.Rect;

import com.didi.common.map.model.LatLng;

import java.util.List;

public interface TileOverlayImpl {

    void setOverlay(TileOverlayOptions options);

    String getId();

    void clearCache();

    void setCallback(TileOverlay.TileOverlayCallback callback);

    Rect getBounds();

    void setPosition(LatLng position);

    LatLng getPosition();

    int getPixelWidth(Context context);

    int getPixelHeight(Context context);

    int getTileSize();

    void setTileSize(int tileSize);

    int getZoomLevel();

    void setZoomLevel(int zoomLevel);

    void setZIndex(int zIndex);

    float getTransparency();

    void setTransparency(float transparency);

    void setRoutes(List<RouteItem> routes);

    Object getTag();

    void setVisible(boolean visible);

    boolean isVisible();

    boolean isOpaque();

    List<LatLng> getPoints();

    int getZIndex();

}
