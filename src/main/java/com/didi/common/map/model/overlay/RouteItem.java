package com.didi.common.map.model.overlay;

import com.didi.common.map.model.LatLng;

import java.util.List;

/** A route drawn on a tile overlay: its points and colour. */
public class RouteItem {
    public List<LatLng> points;
    public int color;

    public RouteItem(List<LatLng> points, int color) {
        this.points = points;
        this.color = color;
    }
}
