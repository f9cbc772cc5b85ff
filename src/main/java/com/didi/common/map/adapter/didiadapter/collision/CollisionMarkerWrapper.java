/*
 * Adapts one engine collision marker to the TileOverlayImpl interface by mapping each tile-overlay
 * property onto a marker property. Setters, and reads of visibility, size, bounds and alpha, go to
 * the marker. Position, tile size, zoom level and z-index are read from the options captured at
 * construction. The tile-size slot carries the collision type and the zoom-level slot carries the
 * collision priority, in both directions. With a null marker, most calls do nothing and getters
 * fall back to 0, false, null, an empty string or DEFAULT_TYPE.
 */
package com.didi.common.map.adapter.didiadapter.collision;

import android.content.Context;
import android.graphics.Rect;

import com.didi.common.map.adapter.didiadapter.converter.Converter;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.overlay.TileOverlay;
import com.didi.common.map.model.overlay.TileOverlayImpl;
import com.didi.common.map.model.overlay.TileOverlayOptions;
import com.didi.common.map.model.overlay.RouteItem;
import com.didi.map.outer.map.DMarker;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.CollisionMarker;
import com.didi.map.outer.model.CollisionMarkerOption;

import java.util.List;

/**
 * 避让marker的封装
 *
 */

public class CollisionMarkerWrapper implements TileOverlayImpl {
    private CollisionMarker marker;
    /**
     * Options taken once in the constructor; this stays null when the marker is null, so getters
     * that read it return their defaults.
     */
    private CollisionMarkerOption markerOption;
    /**
     * Tile size reported by getTileSize when no options were captured.
     */
    public final int DEFAULT_TYPE = 256;

    public CollisionMarkerWrapper(CollisionMarker marker) {
        this.marker = marker;
        if (marker != null) {
            markerOption = marker.getOptions();
        }
    }

    @Override
    public void clearCache() {
        if (marker != null) {
            marker.remove();
        }
    }

    /**
     * Always returns null, because this wrapper keeps no points.
     */
    @Override
    public List<LatLng> getPoints() {
        return null;
    }

    @Override
    public void setVisible(boolean visible) {
        if (marker != null) {
            marker.setVisible(visible);
        }
    }

    @Override
    public int getPixelWidth(Context reference) {
        if (marker != null) {
            return marker.getWidth(reference);
        }
        return 0;
    }

    @Override
    public int getPixelHeight(Context reference) {
        if (marker != null) {
            return marker.getHeight(reference);
        }
        return 0;
    }

    @Override
    public Rect getBounds() {
        if (marker != null) {
            return marker.getScreenRect();
        }
        return null;
    }

    @Override
    public void setPosition(LatLng position) {
        if (marker != null) {
            marker.setPosition(Converter.toDidiLatLng(position));
        }
    }

    /**
     * Reads the position from the captured options rather than from the marker, and converts it
     * back to the common LatLng type.
     */
    @Override
    public LatLng getPosition() {
        if (markerOption != null) {
            return Converter.toLatLng(markerOption.getPosition());
        }
        return null;
    }

    /**
     * Installs a click listener on the marker. onMarkerClick casts the clicked DMarker to
     * CollisionMarker and forwards it to the one-argument fourzmyuyx, which calls
     * callback.isLoaded(). The coordinate variant passes clickX and clickY to callback.isHit.
     * Every handler returns false. The marker must be non-null here, since this method does not
     * check it.
     */
    @Override
    public void setCallback(final TileOverlay.TileOverlayCallback callback) {
        marker.setOnClickListener(new DidiMap.fourcbphujmya() {
            @Override
            public boolean onMarkerClick(DMarker dMarker) {
                return fourzmyuyx((CollisionMarker) dMarker);
            }

            @Override
            public boolean fourzmyuyx(CollisionMarker params) {
                callback.isLoaded();
                return false;
            }

            @Override
            public boolean fourzmyuyx(CollisionMarker didiMarker, float clickX, float clickY) {
                callback.isHit(clickX, clickY);
                return false;
            }
        });
    }

    @Override
    public void setOverlay(TileOverlayOptions overlayOptions) {
        if (marker != null) {
            marker.setCollisionOption(Converter.toCollisionOption(overlayOptions));
        }
    }

    @Override
    public String getId() {
        if (marker != null) {
            return marker.getId();
        }
        return "";
    }

    @Override
    public int getTileSize() {
        if (markerOption != null) {
            return markerOption.getType();
        }
        return DEFAULT_TYPE;
    }

    @Override
    public void setTileSize(int tileSize) {
        if (marker != null) {
            marker.setCollisionType(tileSize);
        }
    }

    @Override
    public int getZoomLevel() {
        if (markerOption != null) {
            return markerOption.getPriority();
        }
        return 0;
    }

    @Override
    public void setZIndex(int zIndex) {
        if (marker != null) {
            marker.setZIndex(zIndex);
        }
    }

    @Override
    public float getTransparency() {
        if (marker != null) {
            return marker.getAlpha();
        }
        return 0;
    }

    @Override
    public void setTransparency(float alpha) {
        if (marker != null) {
            marker.setAlpha(alpha);
        }
    }

    @Override
    public void setRoutes(List<RouteItem> points) {
        if (marker != null) {
            marker.setAnchorBitmap(Converter.toAnchorBitmap(points));
        }
    }

    @Override
    public void setZoomLevel(int zoomLevel) {
        if (marker != null) {
            marker.setPriority(zoomLevel);
        }
    }

    @Override
    public int getZIndex() {
        if (markerOption != null) {
            // The captured z-index is cast to int, which drops any fractional part; for example,
            // 2.7 becomes 2.
            return (int) markerOption.getZIndex();
        }
        return 0;
    }

    @Override
    public boolean isVisible() {
        if (marker != null) {
            return marker.isVisible();
        }
        return false;
    }

    @Override
    public boolean isOpaque() {
        if (marker != null) {
            return marker.isClickable();
        }
        return false;
    }

    /**
     * Returns the wrapped marker itself as the tag, or null when there is none.
     */
    @Override
    public Object getTag() {
        if (marker != null) {
            return marker;
        }
        return null;
    }
}
