// Stand-in for the trip-share route provider backed by the navigation engine and its route server. No engine
// here: the route distance is the great-circle distance between the request's start and end points; a route
// request draws nothing. The engine speaks no navigation text.
package com.didi.map.sdk.sharetrack.soso;

import android.content.Context;

import com.didi.common.map.model.LatLng;
import com.didi.map.sdk.sharetrack.listener.NaviStatusListener;
import com.didi.map.sdk.sharetrack.route.RouteProvider;

public class DDNaviRouteProviderImpl implements RouteProvider {
    public DDNaviRouteProviderImpl(Context context) {
    }

    @Override
    public String getNavigationTTS() {
        return "";
    }

    @Override
    public void reqestNaviRoute(NaviRouteRequest request) {
    }

    @Override
    public void requestNaviRouteDistance(NaviRouteRequest request, NaviStatusListener listener) {
        if (listener == null) return;
        listener.onStart();
        if (request != null && request.startPoint != null && request.endPoint != null) {
            listener.onProgress((int) Math.round(distance(request.startPoint, request.endPoint)));
        }
    }

    private static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }
}
