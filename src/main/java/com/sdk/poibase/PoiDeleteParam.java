/*
 * Describes one saved place to delete and builds its request map on top of CommonParam.baseParams.
 * Callers fill the public fields, then call buildParams.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

public class PoiDeleteParam extends CommonParam {

    public String passengerId;
    public int cityId;
    public String displayName;
    public String address;
    public double lat;
    public double lng;
    public int placeType;
    public String srcTag;
    public String poiId;

    public Map<String, Object> buildParams(Context context) {
        Map<String, Object> params = baseParams(context);

        params.put("api_version", "1.0.1");
        params.put("passenger_id", passengerId);
        // user_id prefers the inherited userId and falls back to passengerId. For example, userId
        // "" and passengerId "p1" give user_id "p1". If both are empty, this method puts no
        // user_id, though passenger_id is still written as given.
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        } else if (!TextUtils.isEmpty(passengerId)) {
            params.put("user_id", passengerId);
        }

        params.put("displayname", displayName);
        params.put("address", address);
        params.put("lat", lat);
        params.put("lng", lng);
        // The POI id is sent under the key "poiid", while the display name goes under
        // "displayname".
        params.put("poiid", poiId);
        params.put("place_type", placeType);
        params.put("srctag", srcTag);
        return params;
    }

    @Override
    public String toString() {
        return "PoiDeleteParam{" +
                "passengerId='" + passengerId + '\'' +
                ", cityId='" + cityId + '\'' +
                ", displayName='" + displayName + '\'' +
                ", address='" + address + '\'' +
                ", lat=" + lat +
                ", lng=" + lng +
                ", placeType=" + placeType +
                ", srcTag=" + srcTag +
                ", poiId='" + poiId + '\'' +
                '}';
    }
}
