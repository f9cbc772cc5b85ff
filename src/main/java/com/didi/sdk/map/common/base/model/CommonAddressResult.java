package com.didi.sdk.map.common.base.model;

import com.sdk.poibase.model.RpcPoi;

import java.io.Serializable;
import java.util.ArrayList;

/** An address the user arrived at on a map page, with the POIs recommended around it. */
public class CommonAddressResult implements Serializable {
    private RpcPoi address;
    private ArrayList<RpcPoi> recommendPois;

    public RpcPoi getAddress() {
        return address;
    }

    public void setAddress(RpcPoi address) {
        this.address = address;
    }

    public ArrayList<RpcPoi> getRecommendPois() {
        return recommendPois;
    }

    public void setRecommendPois(ArrayList<RpcPoi> recommendPois) {
        this.recommendPois = recommendPois;
    }
}
