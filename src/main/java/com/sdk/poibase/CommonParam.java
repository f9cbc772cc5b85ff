package com.sdk.poibase;

import android.content.Context;

import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** The parameters every POI request shares: who calls, for which product and from where. */
public class CommonParam implements Serializable, Cloneable {
    public String userId;
    public String callerId;
    public boolean isGlobalRequest;
    public int productid;
    public RpcPoiBaseInfo currentAddress;

    /** The shared request fields; the user's position only when the current address is known. */
    public Map<String, Object> baseParams(Context context) {
        Map<String, Object> params = new HashMap<>();
        params.put("productid", productid);
        params.put("caller_id", callerId);
        if (currentAddress != null) {
            params.put("user_lat", currentAddress.lat);
            params.put("user_lng", currentAddress.lng);
            params.put("city_id", currentAddress.city_id);
        }
        return params;
    }
}
