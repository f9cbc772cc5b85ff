/*
 * Contract for sending a route request built from navigation parameters, a point, a point list and
 * RouteMeta, with calls to query state, cancel and reset.
 */
package com.didi.map.route;

import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.json.JsonRouteResult;
import com.didi.navi.outer.navigation.NaviParams;
import com.didi.navi.outer.navigation.NaviRequestState;

import java.util.List;

public interface RouteRequestor {
    NaviRequestState getState();
    JsonRouteResult request(NaviParams route, LatLng point, List<LatLng> points, RouteMeta meta);
    void cancel();
    void reset();
}
