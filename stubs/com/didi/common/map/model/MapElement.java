// Stand-in for a map-SDK model type that the map-control contracts name; no renderer here, it carries no data.
package com.didi.common.map.model;

public class MapElement {}
