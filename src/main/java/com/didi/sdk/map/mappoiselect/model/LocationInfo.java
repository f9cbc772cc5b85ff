package com.didi.sdk.map.mappoiselect.model;

/** A located position: latitude and longitude in degrees, altitude in metres. */
public class LocationInfo {
    public double latitude;
    public double longitude;
    public double altitude;
}
