/*
 * Moves the map camera to a coordinate, either at once or with a short animation, optionally at a
 * fixed close zoom. It also schedules a delayed hookup that highlights a recommended marker once
 * the departure marker's animation ends, but only if the camera still rests on that marker.
 */
package com.didi.sdk.map.mappoiselect.departure;

import com.didi.common.map.Map;
import com.didi.common.map.model.CameraUpdateFactory;
import com.didi.common.map.model.LatLng;
import com.didi.sdk.logging.LoggerFactory;
import com.didi.sdk.map.mappoiselect.hpdeparturemarker.HpDepartureMarker;
import com.didi.sdk.map.mappoiselect.recommend.model.RecommendMarker;
import com.didi.sdk.map.mappoiselect.widget.DepartureMarkerView;
import com.didi.sdk.util.UiThreadHandler;

public class MapCameraHelper {
    private static final String TAG = "fouriyportm";

    public static void moveCamera(Map map, LatLng latLng) {
        // Despite its name, this path animates: isAnimate is true and the current zoom is kept.
        animateOrMoveCamera(map, latLng, true, false);
    }

    public static void animateOrMoveCamera(Map map, LatLng latLng, boolean isAnimate, boolean isCloseZoom) {
        if (latLng == null || map == null) {
            return;
        }
        // Any running animation is stopped first, so an earlier one cannot keep carrying the
        // camera away from the new target.
        map.stopAnimation();
        if (!isAnimate) {
            if (isCloseZoom) {
                // Close zoom always means level 18. newLatLng keeps whatever zoom the map already
                // has.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18.0f));
                return;
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                return;
            }
        }
        LoggerFactory.getLogger(TAG).info("animateCamera " + latLng, new Object[0]);
        LatLng centerBefore = map.getCameraPosition().target;
        LoggerFactory.getLogger(TAG).info("map center before moveCamera:" + centerBefore, new Object[0]);
        if (isCloseZoom) {
            // The animation runs with a duration argument of 100 and no completion callback.
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18.0f), 100, null);
        } else {
            map.animateCamera(CameraUpdateFactory.newLatLng(latLng), 100, null);
        }
        LatLng centerAfter = map.getCameraPosition().target;
        LoggerFactory.getLogger(TAG).info("map center after moveCamera:" + centerAfter, new Object[0]);
    }

    public static void showMarkerWhenReady(final Map map, final HpDepartureMarker hpMarker, final RecommendMarker item, long delay) {
        // After the delay the runnable only registers the listener. The highlight happens later,
        // when the marker's animation ends. If hpMarker is null, nothing happens at all.
        UiThreadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                HpDepartureMarker hpDepartureMarker = hpMarker;
                if (hpDepartureMarker != null) {
                    hpDepartureMarker.setOnAnimationEndListener(new DepartureMarkerView.OnAnimationEndListener() {
                        @Override
                        public void onAnimationEnd() {
                            // Only hpMarker is null-checked, so item, its POI and map must be
                            // non-null by the time the animation ends.
                            LatLng itemLatLng = new LatLng(item.getPoi().base_info.lat, item.getPoi().base_info.lng);
                            LatLng latLng = map.getCameraPosition().target;
                            // Only highlight when the map still sits on the item's position
                            if (latLng != null && GeoUtils.isNearlyEqual(itemLatLng, latLng) && item.needsHighlight()) {
                                item.highlight();
                            }
                        }
                    });
                }
            }
        }, delay);
    }
}
