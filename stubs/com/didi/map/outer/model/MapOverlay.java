// Stand-in for a map-engine type that the route contracts name; no renderer here, it carries no data.
package com.didi.map.outer.model;

public class MapOverlay {}
