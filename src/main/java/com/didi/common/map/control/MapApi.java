/*
 * Declares the main map control surface on top of MapBase: clearing the map, adding and removing
 * markers, geometries, overlays, shapes and routes, camera and zoom moves, screen-center and
 * padding settings, gesture, compass, traffic, building and logo toggles, and style, type and
 * language. addMarker and addGeometry return the Map.Marker and Map.Geometry types that
 * removeMarker and removeGeometry take back, each alongside a MarkerOptions. All but one method
 * declare MapNotExistApiException, so callers must be ready to handle it.
 */
package com.didi.common.map.control;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;

import com.didi.common.map.Map;
import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.InfoWindow;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.MapElement;
import com.didi.common.map.model.MarkerOptions;
import com.didi.common.map.model.Route;
import com.didi.common.map.model.Shape;
import com.didi.common.map.model.animation.Animation;
import com.didi.common.map.model.animation.CameraUpdate;
import com.didi.common.map.model.throwable.MapNotExistApiException;

import java.util.List;

public interface MapApi extends MapBase {

    void clear() throws MapNotExistApiException;

    /**
     * The no-argument form; getInfoWindowView picks an info window by a
     * Map.InfoWindowAdapter.Position instead.
     */
    InfoWindow getInfoWindow() throws MapNotExistApiException;

    void setZoomGesturesEnabled(boolean enable) throws MapNotExistApiException;

    boolean isBuildingsEnabled() throws MapNotExistApiException;

    void setScrollGesturesEnabled(boolean enable) throws MapNotExistApiException;

    /**
     * Returns a Rect, while setMapPadding takes a single int.
     */
    Rect getPadding() throws MapNotExistApiException;

    void setBuildingsEnabled(boolean enabled) throws MapNotExistApiException;

    boolean isTiltGesturesEnabled() throws MapNotExistApiException;

    /**
     * addGeometry and addMarker take the same MarkerOptions type and differ only in the handle
     * they return.
     */
    Map.Geometry addGeometry(MarkerOptions option) throws MapNotExistApiException;

    void setZoom(float zoom) throws MapNotExistApiException;

    void setZoomAt(float x, float y) throws MapNotExistApiException;

    void setMapType(int maptype) throws MapNotExistApiException;

    /**
     * setScreenCenter and setPixelCenter both take a PointF, while setCenterOffset takes two
     * floats and setScreenOffset two ints.
     */
    void setScreenCenter(PointF point) throws MapNotExistApiException;

    void setMapStyle(String style) throws MapNotExistApiException;

    void setLogoEnabled(boolean enabled) throws MapNotExistApiException;

    /**
     * 获取屏幕中央的坐标
     */
    PointF getScreenCenter() throws MapNotExistApiException;

    Rect getViewport() throws MapNotExistApiException;

    /**
     * Returns a list of LatLng here, whereas MapProjection.getVisibleRegion returns a
     * VisibleRegion.
     */
    List<LatLng> getVisibleRegion() throws MapNotExistApiException;

    void setCompassEnabled(boolean enable) throws MapNotExistApiException;

    boolean isCompassEnabled() throws MapNotExistApiException;

    void setMapPadding(int padding) throws MapNotExistApiException;

    void setMapLanguage(String key) throws MapNotExistApiException;

    void setLogoVisible(boolean visible) throws MapNotExistApiException;

    Map.Marker addMarker(MarkerOptions option) throws MapNotExistApiException;

    InfoWindow getInfoWindowView(Map.InfoWindowAdapter.Position position) throws MapNotExistApiException;

    void setMinZoomPreference(float minZoom) throws MapNotExistApiException;

    void setCenterOffset(float xOffset, float yOffset) throws MapNotExistApiException;


    void setScreenOffset(int x, int y) throws MapNotExistApiException;

    void setMyLocationIcon(Context ctx, BitmapDescriptor descriptor) throws MapNotExistApiException;

    void setPixelCenter(PointF pixelCenter) throws MapNotExistApiException;

    void setInfoWindowAdapter(Map.InfoWindowAdapter adapter, MarkerOptions option) throws MapNotExistApiException;

    /**
     * Each of these remove methods takes the element together with a MarkerOptions; removeShape,
     * removeRoute and removeById take only their single argument.
     */
    void removeMarker(Map.Marker marker, MarkerOptions option) throws MapNotExistApiException;

    void removeOverlay(Map.Overlay overlay, MarkerOptions option) throws MapNotExistApiException;

    void removeOverlayView(Map.OverlayView overlayView, MarkerOptions option) throws MapNotExistApiException;

    void removeGeometry(Map.Geometry geometry, MarkerOptions option) throws MapNotExistApiException;

    /**
     * Same signature as MapCameraApi.setCenter, so a class implementing both interfaces satisfies
     * both with one method.
     */
    void setCenter(LatLng center) throws MapNotExistApiException;

    /**
     * animateCamera takes an Animation, and animateCameraUpdate takes a CameraUpdate.
     */
    void animateCamera(Animation animation) throws MapNotExistApiException;

    void animateCameraUpdate(CameraUpdate cameraUpdate) throws MapNotExistApiException;

    /**
     * The only method in this interface that declares no MapNotExistApiException.
     */
    void setDefaultIcon(MapElement element, BitmapDescriptor icon);

    void removeShape(Shape shape) throws MapNotExistApiException;

    void removeRoute(Route route) throws MapNotExistApiException;

    void removeById(String id) throws MapNotExistApiException;

    void setTrafficEnabled(boolean enabled) throws MapNotExistApiException;

    boolean isTrafficEnabled() throws MapNotExistApiException;

}
