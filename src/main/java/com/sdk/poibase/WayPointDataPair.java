/*
 * Holds one way point: its address type, POI, whether it has been passed, whether it may be
 * edited, its source and its city. Instances are Serializable and are created empty or with the
 * three-argument constructor.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;

import java.io.Serializable;

/**
 * 途经点地址相关信息
 */
public class WayPointDataPair implements Serializable {

    public static String SUG_SOURCE = "sug";
    public static String REC_SOURCE = "rec";


    /**
     * 地址类型
     */
    public int addressType;
    public RpcPoi rpcPoi;

    public boolean isHasPass = false;
    public boolean isEnableEdit = true; //是否可编辑


    /**
     * Starts empty until a caller assigns it. It is a String here, unlike the int sourceType in
     * PoiSelectPointPair.
     */
    public String sourceType = "";


    public RpcCity rpcCity;

    private static final long serialVersionUID = 44383079964702234L;

    public WayPointDataPair() {

    }

    /**
     * 添加途经点的构造方法
     *
     * @param addressType PoiAddressType
     * @param isHasPass   是否经过当前途经点
     * @param rpcPoi      poi数据
     */
    public WayPointDataPair(int addressType, boolean isHasPass, RpcPoi rpcPoi) {
        // This constructor leaves isEnableEdit true, sourceType "" and rpcCity null.
        this.addressType = addressType;
        this.isHasPass = isHasPass;
        this.rpcPoi = rpcPoi;
    }

    @Override
    public String toString() {
        // Prints only the address type and the POI; the pass, edit, source and city fields are
        // left out.
        return "WayPointDataPair{" +
                "addressType=" + addressType +
                ", mRpcPoi=" + (rpcPoi == null ? "null" : rpcPoi) +
                '}';
    }
}
