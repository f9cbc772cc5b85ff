/*
 * Helpers for departure POI selection. They compare RpcPoi objects and recommend markers by
 * coordinates and name, turn location info into LatLng, read app, permission, Wi-Fi and screen
 * details, render views to bitmaps, and fold search operation names into fewer groups. Most
 * methods keep no state. isSameEnvironment and getDefaultMapZoom read the shared singletons
 * CurrentMapState and DepartureLocationStore, and getDefaultMapZoom hands the drag count to
 * ZoomConfig's toggle-driven rates.
 */
package com.didi.sdk.map.mappoiselect.departure;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.didi.common.map.model.LatLng;
import com.didi.sdk.map.mappoiselect.DepartureLocationStore;
import com.didi.sdk.map.mappoiselect.model.LocationInfo;
import com.didi.sdk.map.mappoiselect.recommend.model.RecommendMarker;
import com.didi.sdk.map.state.CurrentMapState;
import com.didi.sdk.util.collection.CollectionUtil;
import com.didichuxing.bigdata.dp.locsdk.LocDataDef;
import com.didichuxing.bigdata.dp.locsdk.WifiInfoProvider;
import com.didichuxing.security.safecollector.AppInfoCollector;
import com.sdk.poibase.MapLogger;
import com.sdk.poibase.LogUtils;
import com.sdk.poibase.model.RpcPoi;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PoiUtils {
    /**
     * While this is false, logDebug drops every message, including ZoomConfig's adsorb-rate log.
     */
    private static boolean DEBUG = false;

    public static boolean isSamePosition(RpcPoi fromPoi, RpcPoi toPoi) {
        // Uses exact double equality on lat and lng with no tolerance, unlike
        // GeoUtils.isNearlyEqual. Both POIs are expected to carry base_info.
        return (fromPoi == null || toPoi == null || fromPoi.base_info.lat != toPoi.base_info.lat || fromPoi.base_info.lng != toPoi.base_info.lng) ? false : true;
    }

    /**
     * A linear scan that returns on the first match. A null or empty list, or a null POI, gives
     * false.
     */
    public static boolean containsPosition(List<RpcPoi> poiList, RpcPoi rpcPoi) {
        if (CollectionUtil.isEmpty(poiList) || rpcPoi == null) {
            return false;
        }
        for (RpcPoi poi : poiList) {
            if (isSamePosition(poi, rpcPoi)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A match needs the same position and an identical, non-empty display name. Two POIs at one
     * point with different or missing names do not match.
     */
    public static boolean containsSamePoi(List<RpcPoi> poiList, RpcPoi rpcPoi) {
        if (CollectionUtil.isEmpty(poiList) || rpcPoi == null) {
            return false;
        }
        for (RpcPoi poi : poiList) {
            if (isSamePosition(poi, rpcPoi) && isSameName(poi, rpcPoi)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isSameName(RpcPoi fromPoi, RpcPoi toPoi) {
        return (fromPoi == null || fromPoi.base_info == null || toPoi == null || toPoi.base_info == null || TextUtils.isEmpty(fromPoi.base_info.displayname) || TextUtils.isEmpty(toPoi.base_info.displayname) || !fromPoi.base_info.displayname.equals(toPoi.base_info.displayname)) ? false : true;
    }

    public static boolean containsPoiMarker(List<RecommendMarker> poiMarkerList, RpcPoi poi) {
        if (CollectionUtil.isEmpty(poiMarkerList) || poi == null) {
            return false;
        }
        for (RecommendMarker marker : poiMarkerList) {
            // Null markers are skipped. Only the marker's POI coordinates are compared.
            if (marker != null && isSamePosition(marker.getPoi(), poi)) {
                return true;
            }
        }
        return false;
    }

    public static LatLng toLatLng(LocationInfo latLng) {
        if (latLng == null) {
            return null;
        }
        // Altitude is carried over along with latitude and longitude.
        return new LatLng(latLng.latitude, latLng.longitude, latLng.altitude);
    }

    public static String getAppType(Context context) {
        if (context == null) {
            return "";
        }
        // The application's package name selects code "3" or "2", and any other package gets "1".
        // A null context returns the empty string.
        String appName = AppInfoCollector.getPackageName(context.getApplicationContext());
        switch (appName) {
            case "com.didi.es.psngr":
                return "3";
            case "com.sdu.didi.gsui":
                return "2";
            default:
                return "1";
        }
    }

    public static boolean isSameEnvironment() {
        // True only when both singletons report the same caller id. CurrentMapState's id must be
        // non-null, since equals is called on it.
        return CurrentMapState.getInstance().getCallerId().equals(DepartureLocationStore.getInstance().getCallerId());
    }

    public static float getDensity(Context context) {
        DisplayMetrics useDisplayMetrics = context.getResources().getDisplayMetrics();
        return useDisplayMetrics.density;
    }

    public static float getDefaultMapZoom() {
        // Despite the name, the result is the adsorb rate that ZoomConfig picks from the stored
        // map drag count, not a zoom level.
        int mapDragTimes = DepartureLocationStore.getInstance().getMapDragTimes();
        return ZoomConfig.getAdsorbRate(mapDragTimes);
    }

    public static void logDebug(String tag, String message) {
        if (DEBUG) {
            Log.d(tag, "---dev2019---" + message);
        }
    }

    public static String getConnectedWifiJson() {
        List<LocDataDef.LocWifiInfo> wifiInfos = WifiInfoProvider.getInstance().getWifiInfoList();
        // Serialises the first entry flagged as connected. With no connected entry, the empty
        // string is returned.
        for (LocDataDef.LocWifiInfo info : wifiInfos) {
            if (info != null && info.connect) {
                return wifiInfoToJson(info);
            }
        }
        return "";
    }

    private static String wifiInfoToJson(LocDataDef.LocWifiInfo info) {
        JSONObject object = new JSONObject();
        // A JSONException is swallowed, so the fields put before the failure are still returned.
        try {
            object.put("bssid", info.mac);
            object.put("ssid", info.ssid);
            object.put("level", info.level);
            object.put("time_diff", info.time_diff);
        } catch (JSONException e) {
        }
        return object.toString();
    }

    public static Bitmap captureView(View view) {
        if (view == null) {
            return null;
        }
        view.setDrawingCacheEnabled(true);
        // Wrap-content params (-2) and unspecified measure specs (mode 0) let the view take its
        // natural size. Laying it out at the origin then sizes the drawing cache that is returned
        // as the bitmap.
        view.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
        view.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    public static boolean hasLocationPermission(Context context) {
        int permissionCode = ContextCompat.checkSelfPermission(context.getApplicationContext(), "android.permission.ACCESS_COARSE_LOCATION");
        // 0 is PackageManager.PERMISSION_GRANTED. Only coarse location is checked.
        return permissionCode == 0;
    }

    public static boolean shouldShowDepartureMarker(Context context, boolean isVisitMode, boolean isHasAddDepartureMarker) {
        boolean isHasLocationPermission = hasLocationPermission(context);
        MapLogger.debug("departure", "isAllowDisplayInVisitorMode isVisitMode = " + isVisitMode + " \uff0cisHasLocationPermission=" + isHasLocationPermission + "\uff0c isHasAddDepartureMarker= )" + isHasAddDepartureMarker);
        // The marker shows only in visitor mode when none has been added yet.
        return isVisitMode && !isHasAddDepartureMarker;
    }

    public static String normalizeOp(String currentOp, String newOp) {
        // newOp must be non-null for the string switch. Suggestion and recommend ops become
        // rec_poi, city change, drag and the two first-page returns become drag_map, and
        // back-to-location joins follow_location. Anything else keeps currentOp, so
        // normalizeOp("rec_poi", "change_city") gives "drag_map".
        switch (newOp) {
            case "sug_poi":
            case "rec_poi":
                return "rec_poi";
            case "change_city":
            case "drag_map":
            case "tab_to_firstpage":
            case "bubble_to_firstpage":
                return "drag_map";
            case "back_to_loc":
            case "follow_location":
                return "follow_location";
            default:
                return currentOp;
        }
    }

    public static boolean canRefreshForOp(String newSearchReason, RpcPoi startPoi, RpcPoi endPoi) {
        LogUtils.info("departurestore", "updateRgeoPoi op:" + newSearchReason);
        // "default" allows a refresh only when neither start nor end POI is set, while the six
        // movement reasons always allow one. "default" with a startPoi, or "rec_poi", returns
        // false.
        return (startPoi == null && endPoi == null && TextUtils.equals(newSearchReason, "default")) || TextUtils.equals(newSearchReason, "follow_location") || TextUtils.equals(newSearchReason, "back_to_loc") || TextUtils.equals(newSearchReason, "drag_map") || TextUtils.equals(newSearchReason, "change_city") || TextUtils.equals(newSearchReason, "bubble_to_firstpage") || TextUtils.equals(newSearchReason, "tab_to_firstpage");
    }
}
