/*
 * Converts between map and screen: a LatLng to a PointF and back, a double distance to a double
 * screen value, and the current VisibleRegion; every call may throw MapNotExistApiException.
 */
package com.didi.common.map.control;

import android.graphics.PointF;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.VisibleRegion;
import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface MapProjection extends MapObject {

    double toScreenDistance(double distance) throws MapNotExistApiException;

    PointF toScreenLocation(LatLng latLng) throws MapNotExistApiException;

    LatLng fromScreenLocation(PointF point) throws MapNotExistApiException;

    VisibleRegion getVisibleRegion() throws MapNotExistApiException;

}
