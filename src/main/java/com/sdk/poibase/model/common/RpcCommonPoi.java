package com.sdk.poibase.model.common;

import java.io.Serializable;

/** A saved common address: home (type 3) or company (type 4). */
public class RpcCommonPoi implements Serializable {
    public int type;
    public String displayName;
    public String address;
    public String poi_id;
    public double longitude;
    public double latitude;
}
