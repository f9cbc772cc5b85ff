/*
 * Mutable record of one position or guidance sample: coordinates, speed, bearing, distance, road
 * and text labels, timing, zoom range and a target point. copyFrom overwrites this instance from
 * another one, and setLatLng fills only the coordinates from a LatLng.
 */
package com.didi.map.settings;

import com.didi.hawaii.utils.HWSystem;
import com.didi.map.outer.model.LatLng;

public class RouteParams {
    /**
     * Only the values -1, 0 and 2 are named here.
     */
    public static final int MODE_NONE = -1;
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_AVOID = 2;

    public int segmentIndex = -1;
    public double lat = 0.0;
    public double lng = 0.0;
    public double speed = 0.0;
    public double bearing = 0.0;
    @Deprecated
    public double heading = 0.0;
    public double distance = 0.0;
    public double altitude = 0.0;
    public int status = 0;
    public String label = null;
    public String roadName = null;
    public String text = null;
    public long duration = 0;
    /**
     * Each new instance is stamped with HWSystem.currentTime() when it is constructed.
     */
    public long timestamp = HWSystem.currentTime();
    /**
     * Many numeric fields from here on default to -1 instead of 0.
     */
    public float accuracy = -1;
    public float tolerance = -1;
    public int turnType = -1;
    public int flags = 0;
    public int sourceId = -1;
    public double targetLat = -1;
    public double targetLng = -1;
    public float minZoom = -1;
    public float maxZoom = -1;
    public int priority = -1;

    // heading and flags are not copied
    public void copyFrom(RouteParams p) {
        // p must not be null. The timestamp taken from p replaces the one set at construction, and
        // the String fields end up referring to the same objects as p's.
        this.segmentIndex = p.segmentIndex;
        this.lat = p.lat;
        this.lng = p.lng;
        this.speed = p.speed;
        this.bearing = p.bearing;
        this.distance = p.distance;
        this.status = p.status;
        this.roadName = p.roadName;
        this.label = p.label;
        this.text = p.text;
        this.altitude = p.altitude;
        this.duration = p.duration;
        this.turnType = p.turnType;
        this.tolerance = p.tolerance;
        this.accuracy = p.accuracy;
        this.sourceId = p.sourceId;
        this.timestamp = p.timestamp;
        this.targetLat = p.targetLat;
        this.targetLng = p.targetLng;
        this.minZoom = p.minZoom;
        this.maxZoom = p.maxZoom;
        this.priority = p.priority;
    }

    public void setLatLng(LatLng p) {
        // Only lat and lng change; targetLat, targetLng and all other fields keep their values. p
        // must not be null.
        this.lat = p.latitude;
        this.lng = p.longitude;
    }
}
