/*
 * Turns a string result into a list of route segments.
 */
package com.didi.map.route;

import java.util.List;

public interface RouteParser {
    List<RouteSegment> parse(String result);
}
