/*
 * Holds one route segment's start and end indexes, its end points and a road class.
 */
package com.didi.map.route;

import com.didi.map.outer.model.LatLng;

public class RouteSegment {
    public int startIndex;
    public int endIndex;
    public LatLng start;
    public LatLng end;
    public int roadClass;
}
