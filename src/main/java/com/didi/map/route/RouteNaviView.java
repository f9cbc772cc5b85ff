/*
 * Declares the navigation view component, extending NaviComponent. It takes route input in many
 * forms: NaviParams, segments, targets, lanes, JSON results and meta, raw bytes, and point lists
 * with labels. It also controls navigation state through enable, pause, resume, stop, finish,
 * recalculate and reset. Guidance readings such as remaining distance, total time, next road name
 * and traffic status are exposed as getters. Results come back through the nested NaviCallback,
 * and zoom changes through ZoomListener. The interface sets no order among these calls; the
 * implementing class decides it.
 */
package com.didi.map.route;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MapLabel;
import com.didi.map.outer.model.MapOverlay;
import com.didi.map.outer.model.MapStatus;
import com.didi.map.route.navi.NaviFilter;
import com.didi.map.route.navi.NaviMeta;
import com.didi.map.route.navi.NaviRouteInfo;
import com.didi.map.route.navi.NaviStateHolder;
import com.didi.navi.outer.NaviComponent;
import com.didi.navi.outer.json.JsonRouteData;
import com.didi.navi.outer.json.JsonRouteResult;
import com.didi.navi.outer.navigation.NaviInfo;
import com.didi.navi.outer.navigation.NaviLane;
import com.didi.navi.outer.navigation.NaviParams;
import com.didi.navi.outer.navigation.NaviRouteOptions;
import com.didi.navi.outer.navigation.NaviSegment;
import com.didi.navi.outer.navigation.NaviTarget;

import java.util.List;

public interface RouteNaviView extends NaviComponent {
    /**
     * Single-method callback registered through setNaviCallbackHolder; it reports a success flag
     * together with a NaviInfo result.
     */
    interface NaviCallback {
        void onResult(boolean success, NaviInfo result);
    }
    /**
     * Receives the new zoom value as a float and is handed in through setNaviRouteMarkersFull.
     */
    interface ZoomListener {
        void onZoomChanged(float zoom);
    }

    void attachView(MapView view);
    void setNaviInfo(NaviParams route);
    void setNaviSegment(NaviSegment segment);
    void setNaviFilter(NaviFilter filter);
    void setNaviTarget(NaviTarget target);
    void setNaviLane(NaviLane lane);
    void setNaviRouteInfo(NaviRouteInfo info);
    void selectNaviRoute(NaviInfo route, boolean restart);
    void setNaviMeta(NaviMeta meta);
    void setNaviRouteResult(JsonRouteResult result);
    void setNaviJsonMeta(JsonRouteData meta);
    void addNaviMarker(MapOverlay marker);
    void addNaviOverlay(MapOverlay overlay);
    void setNaviStateHolder(NaviStateHolder holder);
    void setNaviCallbackHolder(NaviCallback callback);

    void setNaviOptions(NaviRouteOptions options);
    void setNaviPadding(int left, int top);
    void setNaviMargins(int left, int top, int right, int bottom);
    NaviInfo getNaviInfo();

    void setNaviEnabled(boolean enabled);
    /**
     * Deprecated, but still paired with the isLegacyMode query below.
     */
    @Deprecated
    void setLegacyMode(boolean enabled);
    boolean isLegacyMode();
    boolean isNaviRunning();
    void stopNavi();

    boolean isNaviStyle(int style);
    void refreshNavi();
    /**
     * The route point setters form a growing chain: points only, then points with labels, then an
     * int mode added, then a ZoomListener as well.
     */
    void setNaviRoutePoints(List<LatLng> points);
    void setNaviRouteMarkers(List<LatLng> points, List<MapLabel> markers);
    void setNaviRouteMarkersMode(List<LatLng> points, List<MapLabel> markers, int mode);
    void setNaviRouteMarkersFull(List<LatLng> points, List<MapLabel> markers, int mode, ZoomListener listener);

    void setNaviRouteLine(List<LatLng> points);
    void setNaviRouteVisible(boolean visible);
    void stopAll();
    void recalculate();
    void setRecalculateEnabled(boolean enabled);
    void resetNavi();
    void clearNaviOverlays();
    void setNaviStyleId(int styleId);

    void pauseNavi();
    void setNaviMapView(MapView view);
    /**
     * setNaviMapAttached and moveNaviTo have the same parameters as setMapAttached and moveTo in
     * RouteMapView.
     */
    void setNaviMapAttached(DidiMap map, boolean from);
    void moveNaviTo(DidiMap map, LatLng point, float zoom);
    void setNaviInfoVisible(boolean visible);
    void setNaviRouteInfoVisible(boolean visible);
    long getNaviDuration();
    void setNaviDurationVisible(boolean visible);
    void setAllEnabled(boolean enabled);
    boolean isNaviVisible();
    void setNaviUrl(String url);

    void setNaviOn(boolean enabled);
    void resumeNavi();
    boolean isNaviReady();
    void finishNavi();
    void setNaviFlags(boolean flag1, boolean flag2);
    /**
     * Raw byte input comes through two setters, setNaviBytes and setNaviRouteBytes, and both take
     * a byte array.
     */
    void setNaviBytes(byte[] data);
    void setNaviRouteBytes(byte[] data);
    void setNaviText(String text);
    void setNaviDebug(boolean enabled);
    void setNaviLevel(int level);
    void setNaviZoom(float zoom);

    void locateNavi();
    void centerNaviOn(LatLng point, float zoom);
    boolean isNaviPoint(LatLng point);
    void resetNaviRoute();
    void clearNaviState();
    void setNaviStyle(int styleId);

    /**
     * Getters and visibility setters come in pairs here and below, such as getElapsedDistance with
     * setElapsedVisible and getTotalTime with setTotalVisible.
     */
    long getElapsedDistance();
    void setElapsedVisible(boolean visible);
    int getTrafficStatus();
    boolean isArrived();
    boolean isPaused();
    int getRemainingDistance();
    int getLaneInfo(int laneId);
    void showCarIcon();
    void setCarIconVisible(boolean visible);
    String getNextRoadName();
    void setRoadNameVisible(boolean visible);
    long getTotalTime();
    void setTotalVisible(boolean visible);
    int getSegmentCount(int mode);
    float calcRouteLength(List<LatLng> points);
    void setNaviTraffic(boolean enabled);
    boolean isTrafficShown();
    void setNaviMode(int mode);
    boolean isNaviMode(int mode);
    void setNaviPoints(List<LatLng> points);
    void setNaviWayPoints(List<LatLng> points);
    MapStatus getNaviState();
    LatLng getCurrentPoint();
    void setCurrentPoint(LatLng point);
    boolean isSpeaking();
    boolean isRouteVisible();
    /**
     * Both measure calls return a float for points with markers; the second adds an int mode, like
     * the marker setters above.
     */
    float measureRoute(List<LatLng> points, List<MapLabel> markers);
    float measureRouteWithMode(List<LatLng> points, List<MapLabel> markers, int mode);
    void clearNaviCache();

}
