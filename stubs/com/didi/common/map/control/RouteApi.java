// Stand-in for the map SDK's route contract: a route drawn by a map engine.
package com.didi.common.map.control;

import com.didi.common.map.model.RoutePoint;

import java.util.List;

public interface RouteApi {
    void remove();

    void setPoints(List<RoutePoint> points);

    String getId();
}
