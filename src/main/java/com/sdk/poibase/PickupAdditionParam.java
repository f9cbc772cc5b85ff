/*
 * Gathers a pickup request's user location and chosen POI, then turns them into two request maps.
 * buildParams adds the location fields on top of CommonParam.baseParams. buildPoiParams serializes
 * poiInfo to JSON text and may attach the cached location session list. Callers set the public
 * fields before calling either build method.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.poibase.locsession.LocSessionCache;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.startpoint.StartBubbleInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PickupAdditionParam extends CommonParam {

    public float userLocLat;

    public float userLocLng;

    public float locAccuracy;

    public String locProvider;

    public double userLocTimestamp;

    public RpcPoi poiInfo;

    public static final String BUBBLE_TEXT_KEY = "bubble_pickup_text";

    public String reqType;

    public Map<String, Object> buildParams(Context context) {
        // Starts from the shared base map; a key put below replaces any base entry of the same
        // name.
        Map<String, Object> params = super.baseParams(context);
        params.put("api_version", "1.0.1");
        params.put("user_loc_lat", this.userLocLat);
        params.put("user_loc_lng", this.userLocLng);
        params.put("loc_accuracy", this.locAccuracy);
        params.put("loc_provider", this.locProvider);
        params.put("user_loc_timestamp", this.userLocTimestamp);
        // Values go in as stored, so unset locProvider or reqType are passed through as null.
        params.put("req_type", this.reqType);
        return params;
    }

    public HashMap<String, Object> buildPoiParams() {
        HashMap<String, Object> p = new HashMap<>();
        p.put("poi_info", poiToJson(this.poiInfo));

        // The session list is read on every call. It is attached only when the toggle is on and
        // the list is non-empty; otherwise the map holds only poi_info.
        String sessionList = LocSessionCache.getSessionList();
        if (PoiBaseToggles.isLocSessionEnabled() && !TextUtils.isEmpty(sessionList)) {
            p.put("user_loc_session_list", sessionList);
        }
        return p;
    }

    /**
     * Returns JSON text for a valid POI, the literal "NULL" when poi is null or fails isValid, and
     * an empty string if building the JSON throws JSONException. With org.json, putting a null
     * value removes the key, so unset fields such as a null displayname are left out of the text
     * rather than written as null.
     */
    private String poiToJson(RpcPoi poi) {
        JSONObject j = new JSONObject();
        try {
            if (poi != null && poi.isValid()) {
                RpcPoiBaseInfo poiBaseInfo = poi.base_info;
                //常规参数
                j.put("poi_id", poiBaseInfo.poi_id);
                j.put("displayname", poiBaseInfo.displayname); //地址的标注名称
                j.put("address", poiBaseInfo.address);
                j.put("addressAll", poiBaseInfo.addressAll); //地址的描述
                j.put("lat", poiBaseInfo.lat); //纬度
                j.put("lng", poiBaseInfo.lng); //经度
                j.put("city_id", poiBaseInfo.city_id); //城市id
                j.put("city_name", poiBaseInfo.city_name); //城市名
                j.put("srctag", poiBaseInfo.srctag);
                j.put("coordinate_type", poiBaseInfo.coordinate_type);
                j.put("req_search_id", poiBaseInfo.searchId);//搜索的请求id
                j.put("walk_distance", poiBaseInfo.walkDistance);
                j.put("walk_time", poiBaseInfo.walkTime);
                j.put("confirm_pop_reason", poiBaseInfo.confirmPopReason);
                j.put("confirm_pop", poiBaseInfo.confirmPop);
                j.put("text_type", poiBaseInfo.textType);
                j.put("count_down_time", poiBaseInfo.countDownTime);

                // The bubble goes in as a nested object only when present. bubble_top and
                // bubble_bottom are each left out when null, so start_bubble_info can hold just
                // bubble_icon.
                if (poi.extend_info != null && poi.extend_info.startBubbleInfo != null) {
                    JSONObject start_bubble = new JSONObject();
                    StartBubbleInfo startBubbleInfo = poi.extend_info.startBubbleInfo;

                    start_bubble.put("bubble_icon", startBubbleInfo.bubbleIcon);

                    if (startBubbleInfo.bubbleTop != null) {
                        JSONObject topInfo = new JSONObject();
                        topInfo.put("content", startBubbleInfo.bubbleTop.content);
                        topInfo.put("content_color", startBubbleInfo.bubbleTop.contentColor);
                        topInfo.put("background_color", startBubbleInfo.bubbleTop.backgroundColor);
                        start_bubble.put("bubble_top", topInfo);
                    }

                    if (startBubbleInfo.bubbleBottom != null) {
                        JSONObject bottomInfo = new JSONObject();
                        bottomInfo.put("content", startBubbleInfo.bubbleBottom.content);
                        bottomInfo.put("content_color", startBubbleInfo.bubbleBottom.contentColor);
                        bottomInfo.put("background_color", startBubbleInfo.bubbleBottom.backgroundColor);
                        start_bubble.put("bubble_bottom", bottomInfo);
                    }
                    j.put("start_bubble_info", start_bubble);
                }

                return j.toString();

            } else {
                // Callers therefore receive poi_info as the four-letter string "NULL", not an
                // empty value.
                return "NULL";
            }

        } catch (JSONException e) {

            return "";
        }

    }

    @Override
    public String toString() {
        return "PickupAdditionParam{" +
                "userLocLat=" + userLocLat +
                ", userLocLng=" + userLocLng +
                ", locAccuracy=" + locAccuracy +
                ", locProvider='" + locProvider + '\'' +
                ", userLocTimestamp=" + userLocTimestamp +
                ", poiInfo='" + poiInfo + '\'' +
                ", reqType='" + reqType + '\'' +
                '}';
    }
}
