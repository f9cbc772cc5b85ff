/*
 * Holds the token, city and time stamp passed along with a route request.
 */
package com.didi.map.route;

public class RouteMeta {
    public String token;
    public String cityName;
    public String cityCode;
    public long timeStamp;
}
