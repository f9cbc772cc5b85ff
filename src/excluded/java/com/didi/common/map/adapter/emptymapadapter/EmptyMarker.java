/*
 * Provides a MapApi whose every operation is inert, so callers can hold a map controller when no
 * map engine backs it. Each void method has an empty body, and each query returns a fixed value:
 * null for objects, false for flags, 0 for numbers, an empty string for the style, and a new empty
 * list for the visible region. The class has no fields, so calls need no order and repeated calls
 * give identical results. Most methods declare MapNotExistApiException, but no body here throws
 * it, so callers' catch blocks are never reached through this class.
 */
package com.didi.common.map.adapter.emptymapadapter;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;

import com.didi.common.map.Map;
import com.didi.common.map.control.MapApi;
import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.ElementOptions;
import com.didi.common.map.model.IconKind;
import com.didi.common.map.model.InfoView;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.RouteOverlay;
import com.didi.common.map.model.Shape;
import com.didi.common.map.model.animation.Animation;
import com.didi.common.map.model.animation.CameraUpdate;
import com.didi.common.map.model.throwable.MapNotExistApiException;

import java.util.ArrayList;
import java.util.List;

public class EmptyMarker implements MapApi {

    /**
     * Both constructors ignore their arguments and keep nothing, so the map type, option string,
     * pixel value and tag passed in cannot be read back; getTag returns null regardless.
     */
    public EmptyMarker(String mapType, String markerOption, String mTag) {

    }

    public EmptyMarker(String mapType, int pixLeft, String mTag) {

    }

    /**
     * Clearing does nothing, and since nothing was ever added there is nothing left to remove.
     */
    @Override
    public void clear() throws MapNotExistApiException {

    }

    /**
     * Returns null instead of a marker, so callers must null-check the result before calling
     * anything on it.
     */
    @Override
    public Map.Marker addMarker(ElementOptions markerOption) throws MapNotExistApiException {
        return null;
    }

    @Override
    public void removeMarker(Map.Marker marker, ElementOptions markerOption) throws MapNotExistApiException {

    }

    /**
     * Like addMarker, yields null rather than a geometry handle, and removeGeometry accepts any
     * argument back without effect.
     */
    @Override
    public Map.Geometry addGeometry(ElementOptions geometryOption) throws MapNotExistApiException {
        return null;
    }

    @Override
    public void removeGeometry(Map.Geometry geometry, ElementOptions geometryOption) throws MapNotExistApiException {

    }

    @Override
    public InfoView getView() throws MapNotExistApiException {
        return null;
    }

    /**
     * Unlike the other object queries, this returns a fresh ArrayList on every call, so callers
     * can iterate or add to it without a null check and without affecting later calls.
     */
    @Override
    public List<LatLng> getVisibleRegion() throws MapNotExistApiException {
        return new ArrayList<>();
    }

    /**
     * Viewport, padding (getPadding) and screen center (getScreenCenter) all come back null, not
     * an empty Rect or a zero point, so layout code must handle null.
     */
    @Override
    public Rect getViewport() throws MapNotExistApiException {
        return null;
    }

    @Override
    public Object getTag() {
        return null;
    }

    @Override
    public void removeOverlay(Map.Overlay overlay, ElementOptions overlayOption) throws MapNotExistApiException {

    }

    @Override
    public void removeOverlayView(Map.OverlayView overlayView, ElementOptions overlayOption) throws MapNotExistApiException {

    }

    @Override
    public void setZoomGesturesEnabled(boolean enable) throws MapNotExistApiException {

    }

    @Override
    public void clearCache() throws MapNotExistApiException {

    }

    @Override
    public void setCenter(LatLng latLng) throws MapNotExistApiException {

    }

    @Override
    public void setCenterOffset(float offsetX, float offsetY) throws MapNotExistApiException {

    }

    @Override
    public void setMapPadding(int padding) throws MapNotExistApiException {

    }

    /**
     * Each boolean query reports false whatever an earlier setter received, since setters store
     * nothing; for example setTrafficEnabled(true) followed by isTrafficEnabled() still yields
     * false.
     */
    @Override
    public boolean isBuildingsEnabled() throws MapNotExistApiException {
        return false;
    }

    @Override
    public void setScrollGesturesEnabled(boolean enable) throws MapNotExistApiException {

    }

    @Override
    public boolean isScrollGesturesEnabled() throws MapNotExistApiException {
        return false;
    }

    @Override
    public Rect getPadding() throws MapNotExistApiException {
        return null;
    }

    @Override
    public void setTiltGesturesEnabled(boolean enabled) throws MapNotExistApiException {

    }

    @Override
    public boolean isRotateGesturesEnabled() throws MapNotExistApiException {
        return false;
    }

    @Override
    public boolean isTiltGesturesEnabled() throws MapNotExistApiException {
        return false;
    }

    @Override
    public void setInfoWindowAdapter(Map.InfoWindowAdapter markerInfoAdapter, ElementOptions markerOption) throws MapNotExistApiException {

    }

    @Override
    public InfoView getInfoWindowView(Map.InfoWindowAdapter.Position position) throws MapNotExistApiException {
        return null;
    }

    @Override
    public void setZoom(float zoom) throws MapNotExistApiException {

    }

    @Override
    public void setZoomAt(float zoomDlt, float zoomScreenPixelX) throws MapNotExistApiException {

    }

    @Override
    public void setMapStyle(String mapStyle) throws MapNotExistApiException {

    }

    @Override
    public void setLogoEnabled(boolean enabled) throws MapNotExistApiException {

    }

    @Override
    public PointF getScreenCenter() throws MapNotExistApiException {
        return null;
    }

    @Override
    public void setLogoVisible(boolean enabled) throws MapNotExistApiException {

    }

    @Override
    public void setCompassEnabled(boolean enable) throws MapNotExistApiException {

    }

    @Override
    public boolean isCompassEnabled() throws MapNotExistApiException {
        return false;
    }

    @Override
    public void setMapType(int mapType) throws MapNotExistApiException {

    }

    /**
     * Style and type getters return an empty string and 0 no matter what setMapStyle or setMapType
     * were given.
     */
    @Override
    public String getMapStyle() throws MapNotExistApiException {
        return "";
    }

    @Override
    public int getMapType() throws MapNotExistApiException {
        return 0;
    }

    @Override
    public void setMinZoomPreference(float minZoomPreference) throws MapNotExistApiException {

    }

    @Override
    public void setMapRotation(int rotateAngle) throws MapNotExistApiException {

    }

    @Override
    public void setScreenOffset(int offsetX, int offsetY) throws MapNotExistApiException {

    }

    @Override
    public void setMyLocationIcon(Context context, BitmapDescriptor icon) throws MapNotExistApiException {

    }

    /**
     * This override and setDefaultIcon declare no checked exception, so they can be called without
     * a try block, unlike most methods here.
     */
    @Override
    public void setScreenCenter(PointF pt) {

    }

    @Override
    public void setPixelCenter(PointF pt) throws MapNotExistApiException {

    }

    @Override
    public void setMapLanguage(String language) throws MapNotExistApiException {

    }

    @Override
    public void setDefaultIcon(IconKind itemType, BitmapDescriptor icon) {

    }

    @Override
    public void animateCamera(Animation animation) throws MapNotExistApiException {

    }

    @Override
    public void animateCameraUpdate(CameraUpdate update) throws MapNotExistApiException {

    }

    /**
     * Removal by id, shape or route ignores its argument, including null, since the body never
     * reads it.
     */
    @Override
    public void removeById(String id) throws MapNotExistApiException {

    }

    @Override
    public void removeShape(Shape shape) throws MapNotExistApiException {

    }

    @Override
    public void removeRoute(RouteOverlay route) throws MapNotExistApiException {

    }

    @Override
    public void setBuildingsEnabled(boolean visible) throws MapNotExistApiException {

    }

    @Override
    public void setTrafficEnabled(boolean visible) throws MapNotExistApiException {

    }

    @Override
    public boolean isTrafficEnabled() throws MapNotExistApiException {
        return false;
    }
}
