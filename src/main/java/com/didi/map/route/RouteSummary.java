/*
 * Plain holder summarizing one route: endpoints, points, counts, text, distance, traffic level and
 * navigation data.
 */
package com.didi.map.route;

import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.navigation.NaviData;

import java.util.List;

public class RouteSummary {
    public NaviData naviInfo;
    public LatLng origin;
    public LatLng destination;
    public List<LatLng> points;
    public int segmentCount;
    public int routeIndex;
    public String summary;
    public float totalDistance;
    public float trafficLevel;
    /**
     * rawData stays null until a caller sets it.
     */
    public byte[] rawData = null;
}
