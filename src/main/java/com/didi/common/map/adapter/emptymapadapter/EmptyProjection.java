/*
 * A map projection that maps everything to the origin. Screen points come back as (0,0),
 * coordinates as LatLng(0,0), and the visible region has all four corners at (0,0). Any distance
 * converts to 0. Each call builds new objects, so callers may change what they get without
 * affecting later calls.
 */
package com.didi.common.map.adapter.emptymapadapter;

import android.content.Context;
import android.graphics.PointF;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.VisibleRegion;
import com.didi.common.map.model.throwable.MapNotExistApiException;

public class EmptyProjection implements com.didi.common.map.control.MapProjection {
    public EmptyProjection(String id) {
    }

    /**
     * The context is ignored just like the id; both constructors make identical objects.
     */
    public EmptyProjection(String id, Context context) {
    }

    @Override
    public PointF toScreenLocation(LatLng latLng) throws MapNotExistApiException {
        return new PointF(0, 0);
    }

    @Override
    public LatLng fromScreenLocation(PointF point) throws MapNotExistApiException {
        return new LatLng(0, 0);
    }

    @Override
    public VisibleRegion getVisibleRegion() throws MapNotExistApiException {
        // All four corners are the same point, so the region has zero area.
        return new VisibleRegion(new LatLng(0,0), new LatLng(0,0), new LatLng(0,0), new LatLng(0,0));
    }

    @Override
    public double toScreenDistance(double meter) throws MapNotExistApiException{
        // Any meter value, e.g. 500, maps to 0 screen units.
        return 0;
    }
}
