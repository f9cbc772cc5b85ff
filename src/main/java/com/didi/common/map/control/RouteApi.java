package com.didi.common.map.control;

import com.didi.common.map.model.RoutePoint;

import java.util.List;

/** The route contract: a route drawn by a map engine. */
public interface RouteApi {
    void remove();

    void setPoints(List<RoutePoint> points);

    String getId();
}
