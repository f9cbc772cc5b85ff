package com.sdk.poibase.model.commute;

import com.sdk.poibase.AddressParam;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** The commute info request: who asks, from where, and the fields to change (null: unchanged). */
public class CommuteParam implements Serializable, Cloneable {
    public String userId;
    public int productid;
    public double lat;
    public double lng;
    public String toWorkTime;
    public String toHomeTime;
    public Integer commute_push_switch;

    public static CommuteParam getCommuteParam(AddressParam<?, ?> addressParam) {
        CommuteParam param = new CommuteParam();
        if (addressParam != null) {
            param.userId = addressParam.userId;
            param.productid = addressParam.productid;
            if (addressParam.currentAddress != null) {
                param.lat = addressParam.currentAddress.lat;
                param.lng = addressParam.currentAddress.lng;
            }
        }
        return param;
    }

    public CommuteParam copy() {
        try {
            return (CommuteParam) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The request fields; the changeable ones only when set. */
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("productid", productid);
        params.put("lat", lat);
        params.put("lng", lng);
        if (toWorkTime != null) params.put("to_work_time", toWorkTime);
        if (toHomeTime != null) params.put("to_home_time", toHomeTime);
        if (commute_push_switch != null) params.put("commute_push_switch", commute_push_switch);
        return params;
    }
}
