/*
 * Binds one tile overlay to two backing objects: a TileOverlayImpl that does the work and a
 * TileOverlayOptions that records its settings. Most setters write to whichever of the two is
 * present, each null-checked, so calls made before setOptions update only the impl. Getters for
 * position, size, zoom, transparency, id, tag and bounds read from the impl, while z-index,
 * visibility and enabled state read from the options. When the needed object is missing, they
 * return null, 0, false or the 256 default.
 */
package com.didi.common.map.model.overlay;

import android.content.Context;
import android.graphics.Rect;

import com.didi.common.map.control.OverlayApi;
import com.didi.common.map.control.OverlayOptions;
import com.didi.common.map.model.LatLng;

import java.util.List;

public class TileOverlay implements OverlayApi {

    /**
     * Supplied at construction and never reassigned; it may be null, and then every impl-backed
     * call falls back to its default.
     */
    private TileOverlayImpl impl;
    /**
     * Fallback for getTileSize when there is no impl; it matches TileOverlayOptions.SIZE_256.
     */
    public final int tileSize = 256;
    /**
     * Null until setOptions receives a TileOverlayOptions; the constructor leaves it unset.
     */
    private TileOverlayOptions overlay;

    @Override
    public OverlayOptions getOptions() {
        return getOverlay();
    }

    public TileOverlay(TileOverlayImpl impl) {
        this.impl = impl;
    }

    /**
     * Returns null here whatever the impl holds.
     */
    @Override
    public List<LatLng> getPoints() {
        return null;
    }

    public void clearCache() {
        if(impl != null) {
            impl.clearCache();
        }
    }

    public void setCallback(TileOverlayCallback callback) {
        if (impl != null) {
            impl.setCallback(callback);
        }
    }

    public Rect getBounds() {
        if (impl != null) {
            return impl.getBounds();
        }
        return null;
    }

    /**
     * Keeps the stored options and the impl in step; either one may be missing and is then
     * skipped.
     */
    public void setPosition(LatLng position) {
        if (overlay != null) {
            overlay.setPosition(position);
        }
        if (impl != null) {
            impl.setPosition(position);
        }
    }

    public LatLng getPosition() {
        if (impl != null) {
            return impl.getPosition();
        }
        return null;
    }

    public int getPixelWidth(Context context) {
        if (impl != null) {
            return impl.getPixelWidth(context);
        }
        return 0;
    }

    public int getPixelHeight(Context context) {
        if (impl != null) {
            return impl.getPixelHeight(context);
        }
        return 0;
    }

    /**
     * Reads the impl, not the options: with no impl it returns 256 even if the options hold, say,
     * 16.
     */
    public int getTileSize() {
        if (impl != null) {
            return impl.getTileSize();
        }
        return tileSize;
    }

    public void setTileSize(int size) {
        if (overlay != null) {
            overlay.setTileSize(size);
        }
        if (impl != null) {
            impl.setTileSize(size);
        }
    }

    public int getZoomLevel() {
        if (impl != null) {
            return impl.getZoomLevel();
        }
        return 0;
    }

    /**
     * Writes the options' zIndex field, whereas getZIndex below reads the layer index, which only
     * setLayerIndex changes.
     */
    public void setZIndex(int zIndex) {
        if (overlay != null) {
            overlay.setZIndex(zIndex);
        }
        if (impl != null) {
            impl.setZIndex(zIndex);
        }
    }

    /**
     * Returns 0 with no impl rather than the options' alpha, which starts at 1.0.
     */
    public float getTransparency() {
        if (impl != null) {
            return impl.getTransparency();
        }
        return 0;
    }

    /**
     * The options store this value as their alpha.
     */
    public void setTransparency(float transparency) {
        if (overlay != null) {
            overlay.setAlpha(transparency);
        }
        if (impl != null) {
            impl.setTransparency(transparency);
        }
    }

    /**
     * Goes to the impl only; the options' own route list is left unchanged.
     */
    public void setRoutes(List<RouteItem> routes) {
        if (impl != null) {
            impl.setRoutes(routes);
        }
    }

    /**
     * Options that are not TileOverlayOptions, null included, are ignored and the current options
     * stay in place; accepted ones replace the stored options and are handed to the impl.
     */
    @Override
    public void setOptions(OverlayOptions options) {
        if (!(options instanceof TileOverlayOptions)) {
            return;
        }
        overlay = (TileOverlayOptions) options;
        if (impl != null) {
            impl.setOverlay(overlay);
        }
    }

    public TileOverlayOptions getOverlay() {
        return overlay;
    }

    @Override
    public String getId() {
        if (impl != null) {
            return impl.getId();
        }
        return null;
    }

    /**
     * Sends the value to impl.setZIndex, and stores it in the options as the layer index.
     */
    @Override
    public void setLayerIndex(int zIndex) {
        if (impl != null) {
            impl.setZIndex(zIndex);
        }
        if (overlay != null) {
            overlay.setLayerIndex(zIndex);
        }
    }

    /**
     * Reads the layer index that setLayerIndex writes; returns 0 before options are set.
     */
    @Override
    public int getZIndex() {
        if (overlay != null) {
            return overlay.getLayerIndex();
        }
        return 0;
    }

    /**
     * Stored in the options' displayed flag, which isVisible reads back, not in
     * TileOverlayOptions.visible.
     */
    @Override
    public void setVisible(boolean visible) {
        if (impl != null) {
            impl.setVisible(visible);
        }
        if (overlay != null) {
            overlay.setDisplayed(visible);
        }
    }

    /**
     * Returns false until options are set, even if the impl was made visible.
     */
    @Override
    public boolean isVisible() {
        if (overlay != null) {
            return overlay.isDisplayed();
        }
        return false;
    }

    /**
     * Reads the options' active flag; returns false before options are set.
     */
    @Override
    public boolean isEnabled() {
        if (overlay != null) {
            return overlay.isActive();
        }
        return false;
    }

    @Override
    public Object getTag() {
        if (impl != null) {
            return impl.getTag();
        }
        return null;
    }

    /**
     * Handed to the impl through setCallback; isHit takes an x and a y as floats.
     */
    public interface TileOverlayCallback {

        boolean isLoaded();

        boolean isHit(float x, float y);
    }
}
