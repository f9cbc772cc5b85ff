// Stand-in for a navigation-engine type that the route contracts name; no navigation engine here, it carries no data.
package com.didi.map.route.navi;

public class NaviRouteInfo {}
