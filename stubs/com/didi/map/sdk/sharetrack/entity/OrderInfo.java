// Stand-in for the trip-share SDK's order model that a route request carries (no members are read).
package com.didi.map.sdk.sharetrack.entity;

public class OrderInfo {
}
