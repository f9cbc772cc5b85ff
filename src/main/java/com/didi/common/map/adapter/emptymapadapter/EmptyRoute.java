/*
 * Implements RouteApi with no effect: remove and setPoints discard their input, and getId returns
 * an empty string for every instance.
 */
package com.didi.common.map.adapter.emptymapadapter;

import com.didi.common.map.control.RouteApi;
import com.didi.common.map.model.RoutePoint;

import java.util.List;

public class EmptyRoute implements RouteApi {

    public EmptyRoute(String mapType, String tag) {

    }

    @Override
    public void remove() {

    }

    @Override
    public void setPoints(List<RoutePoint> RoutePoints) {

    }

    @Override
    public String getId() {
        return "";
    }
}
