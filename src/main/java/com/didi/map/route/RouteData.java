/*
 * Mutable public holder for one route: section, via, shape and plain point lists, segments,
 * timestamps, title and status fields, with no logic of its own.
 */
package com.didi.map.route;

import com.didi.map.base.RouteSectionWithName;
import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;

public class RouteData {
    public static final int NO_INDEX = -1;
    public ArrayList<RouteSectionWithName> sections = new ArrayList<>();
    public ArrayList<LatLng> viaPoints = new ArrayList<>();
    public ArrayList<LatLng> shapePoints = new ArrayList<>();
    /**
     * Unlike the lists above, points and segments start null, so they must be assigned before use.
     */
    public ArrayList<LatLng> points;
    public ArrayList<RouteSegment> segments;
    public ArrayList<Long> timestamps = new ArrayList<>();
    public String title;
    public boolean valid = false;
    public int currentIndex = NO_INDEX;
    public LatLng nearestPoint = null;
    public int routeId;
    public int errorCode = 0;
    public int retryCount = 0;
}
