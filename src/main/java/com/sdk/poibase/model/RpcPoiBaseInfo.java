package com.sdk.poibase.model;

import java.io.Serializable;
import java.util.List;

/** The base fields of one POI as the POI server sends them. */
public class RpcPoiBaseInfo implements Serializable {
    public String poi_id;
    public String displayname;
    public String address;
    public String addressAll;
    public double lat;
    public double lng;
    public int city_id;
    public String city_name;
    public String srctag;
    public String coordinate_type;
    public String searchId;
    public int walkDistance;
    public int walkTime;
    public String confirmPopReason;
    public int confirmPop;
    public int textType;
    public int countDownTime;
    public List<PoiTag> poi_tag;

    public static class PoiTag implements Serializable {
        public String name;
    }
}
