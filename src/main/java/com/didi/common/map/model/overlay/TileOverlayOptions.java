/*
 * Holds the settings for a tile overlay, built around either a LatLng position or RouteData, with
 * tile size, z-index, alpha, rotation and flags for visible, draggable, fade-in, auto-rotate and
 * enabled. TileOverlay copies its setters' values into these fields and hands the whole object to
 * its impl. The route list is created once and shared with callers of getRoutes.
 */
package com.didi.common.map.model.overlay;

import com.didi.common.map.control.OverlayOptions;
import com.didi.common.map.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class TileOverlayOptions extends OverlayOptions {


    /**
     * MAX_Z_INDEX_LIMIT is derived from this: 0x8000 is 32768, so the limit is 32766.
     */
    public static final int MAX_FLAG = 0x8000;
    public static final int MAX_Z_INDEX_LIMIT = MAX_FLAG - 2;
    public static final int SIZE_256 = 256;
    public static final int SIZE_16 = 16;
    public static final int NONE = -1;
    public static final int TYPE_2 = 0x02;
    private LatLng position;
    /**
     * Defaults to 256; setTileSize stores any int without checks.
     */
    private int tileSize = SIZE_256;
    private int zIndex;
    /**
     * visible starts false while enabled starts true.
     */
    private boolean visible = false;
    /**
     * Starts at 1.0; setAlpha stores any float unchanged.
     */
    protected float alpha = 1.0f;
    private float rotation = 0.0f;
    private boolean draggable = false;
    protected boolean fadeIn = false;
    protected boolean autoRotate = false;
    protected boolean enabled = true;
    /**
     * Created once and never replaced; getRoutes returns this same list, so changes made through
     * it show up here.
     */
    private final List<RouteItem> routes = new ArrayList<>();

    /**
     * Final, so each constructor must assign it: null for the LatLng form, the given data for the
     * RouteData form.
     */
    private final RouteData routeData;

    public TileOverlayOptions(LatLng position) {
        this.position = position;
        this.routeData = null;
    }

    /**
     * Leaves position null; setPosition can fill it later.
     */
    public TileOverlayOptions(RouteData routeData) {
        this.routeData = routeData;
    }

    public int getTileSize() {
        return tileSize;
    }

    public void setTileSize(int tileSize) {
        this.tileSize = tileSize;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public float getRotation() {
        return this.rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public boolean isDraggable() {
        return this.draggable;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public int getZIndex() {
        return this.zIndex;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public float getAlpha() {
        return this.alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public boolean isFadeIn() {
        return this.fadeIn;
    }

    public void setFadeIn(boolean fadeIn) {
        this.fadeIn = fadeIn;
    }

    public boolean isAutoRotate() {
        return this.autoRotate;
    }

    public void setAutoRotate(boolean autoRotate) {
        this.autoRotate = autoRotate;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public List<RouteItem> getRoutes() {
        return this.routes;
    }

    /**
     * Appends without checks, so nulls and duplicates are kept; returns this for chaining.
     */
    public TileOverlayOptions addRoute(RouteItem route) {
        this.routes.add(route);
        return this;
    }

    public RouteData getRouteData() {
        return this.routeData;
    }

    public LatLng getPosition() {
        return this.position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    /**
     * Plain public fields with no checks; lists and arrays start null and numbers start at 0.
     */
    public static class RouteData {

        public List<LatLng> points;
        public int[] segmentColors;
        public int strokeColor;
        public int[] segmentLengths;
        public long timestamp;
    }
}
