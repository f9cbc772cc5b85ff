/*
 * Declares a map view component that shows a route, extending NaviComponent. It covers lifecycle
 * calls (resume, pause, destroy), binding to a DidiMap or MapView, and camera and padding control.
 * Route input comes as raw bytes, JSON metadata, NaviParams or a selected NaviInfo, and points,
 * labels, markers and overlays are drawn onto the map. Map, navi and navigation listeners are each
 * set through their own setter. The interface fixes no call order or threading; the implementing
 * class decides these.
 */
package com.didi.map.route;

import com.didi.map.core.point.DoublePoint;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MapLabel;
import com.didi.map.outer.model.MapOverlay;
import com.didi.map.outer.model.MapStatus;
import com.didi.navi.outer.NaviComponent;
import com.didi.navi.outer.NaviListener;
import com.didi.navi.outer.json.JsonRouteData;
import com.didi.navi.outer.navigation.NaviInfo;
import com.didi.navi.outer.navigation.NaviParams;
import com.didi.navi.outer.navigation.NaviRouteOptions;
import com.didi.navi.outer.navigation.NavigationListener;

import java.util.List;

public interface RouteMapView extends NaviComponent {
    void resume();
    void pause();
    boolean isPaused();
    void destroy();

    /**
     * bindMap and setMapAttached take the same parameter list, and the interface alone does not
     * tell their effects apart.
     */
    void bindMap(DidiMap map, boolean from);
    void attachMapView(MapView view);
    void setMapView(MapView view);
    void setMapMode(int mode);
    void setMapAttached(DidiMap map, boolean from);

    void setDebugMode(boolean enabled);
    void setZoomLevel(int zoom);
    void locate();
    void setPadding(int left, int top);
    void setMargins(int left, int top, int right, int bottom);
    void setListener(DidiMap.MapListener listener);
    void moveTo(DidiMap map, LatLng point, float zoom);
    void setRouteColor(int color);
    void setTitle(String title);
    void setSubtitle(String subtitle);
    void setTitleStyle(String title, int style);

    void setCompassEnabled(boolean enabled);
    boolean isCompassEnabled();
    void setTrafficEnabled(boolean enabled);
    boolean isNightMode();

    LatLng getCenter();
    void stopGuide();

    void refreshView();
    void setNaviInfo(NaviParams route);
    void setRouteData(byte[] data);
    void setNaviCallback(NaviListener callback);
    void setNavigationCallback(NavigationListener callback);
    void setRouteOptions(NaviRouteOptions options);
    void setJsonMeta(JsonRouteData data);
    void selectRoute(NaviInfo route, List<NaviInfo> routes);
    void setSelectedRoute(NaviInfo route, boolean restart);

    boolean hasRouteId(String id);
    /**
     * measureLength takes labels alongside the points, while measureRouteLength takes points only.
     */
    float measureLength(List<LatLng> points, List<MapLabel> labels);
    float measureRouteLength(List<LatLng> points);
    /**
     * Builds a NaviInfo from a RouteData, the route holder defined in this package.
     */
    NaviInfo createRoute(RouteData data);
    boolean isOnRoute(LatLng point);

    void showRouteLine();
    void hideRouteLine();
    void setRouteLineVisible(boolean visible);
    void setOverlaysVisible(boolean visible);
    void clearOverlays();
    void clearHighlights();
    int getZoomLevel();
    boolean isRouteLoaded();
    void stopRouteAnimation();
    void setRouteAnimationEnabled(boolean enabled);

    void drawPoints(List<LatLng> points);
    void drawPassedPoints(List<LatLng> points);
    void drawLabeledPoints(List<LatLng> points, List<MapLabel> labels);
    void setAutoZoom(boolean enabled);
    boolean isFollowing();
    void addMarker(MapOverlay marker);
    void addOverlay(MapOverlay overlay);

    /**
     * Deprecated. centerOnWithDelay and centerOnWithPadding below take the same point and zoom,
     * plus a duration or a padding.
     */
    @Deprecated
    void centerOn(LatLng point, float zoom);
    void centerOnWithDelay(LatLng point, float zoom, int duration);
    void centerOnWithPadding(LatLng point, int left, int top, float zoom);
    long getRemainingTime();
    void setRemainingVisible(boolean visible);

    MapStatus getMapSettings();
    void resetRoute();
    void setRouteIds(List<String> ids);
    void clearCache();
    /**
     * A second visibility setter with the same signature as setOverlaysVisible; the interface does
     * not define how the two differ.
     */
    void setOverlaysVisible2(boolean visible);

    List<DoublePoint> getRouteBounds();
    void setBoundsFit(boolean fit);

}
