/*
 * Mutable data for one navigation point: a raw and a snapped GeoPoint, road attributes such as
 * lane count, heading, level and speed limit, plus timing, flags and a road name.
 */
package com.didi.hawiinav.route.model;

import com.didi.map.core.point.GeoPoint;

public class NaviPoint {
    /**
     * TYPE_ and KIND_ codes are plain ints; TYPE_NONE and KIND_NONE are both 0, which is also the
     * default of an int field that was never set.
     */
    public final static int TYPE_START = 1;
    public final static int TYPE_END = 2;
    public final static int TYPE_VIA = 3;
    public final static int TYPE_EXIT = 4;
    public final static int KIND_START = 1;
    public final static int KIND_NONE = 0;
    public final static int TYPE_NONE = 0;

    public GeoPoint position;
    public GeoPoint snappedPosition;
    public int laneCount;
    public int heading;
    public int roadLevel;
    public int speedLimit;
    public int segmentIndex;
    public long timeStamp;
    public int turnCode;
    public int pointType;
    public int flags;
    public String roadName;
}
