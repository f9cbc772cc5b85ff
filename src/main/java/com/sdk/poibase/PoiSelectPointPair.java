/*
 * Wraps one chosen point: its POI, address type, source type and city. hasPoi tells whether the
 * POI is present and valid. clone and copyPair copy through Object.clone.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;

import java.io.Serializable;

/**
 * poi选点 点对
 */

public class PoiSelectPointPair implements Serializable,Cloneable {

    private static final long serialVersionUID = -8924097149589702118L;

    /**
     * 地址类型
     */
    public int addressType;
    public RpcPoi rpcPoi;

    public int sourceType;

    public RpcCity rpcCity;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to copyPair, which swallows the exception, so this override never throws.
        return this.copyPair();
    }

    /**
     * 构造方法
     */
    public PoiSelectPointPair() {

    }

    /**
     * 构造方法
     *
     * @param rpcPoi poi数据
     */
    public PoiSelectPointPair(RpcPoi rpcPoi) {
        this.rpcPoi = rpcPoi;
    }

    /**
     * 是否有 poi
     *
     * @return 是否有有效的poi
     */
    public boolean hasPoi() {
        // An existing but invalid POI counts the same as no POI.
        return this.rpcPoi != null && this.rpcPoi.isValid();
    }

    /**
     * 拷贝构造
     *
     * @return 返回实例
     */
    public PoiSelectPointPair copyPair() {
        PoiSelectPointPair p = null;
        try {
            // Object.clone makes a shallow copy, so the copy and the original share the same
            // RpcPoi and RpcCity objects; changing either POI changes both.
            p = (PoiSelectPointPair) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return p;
    }

    @Override
    public String toString() {
        return "PoiSelectPointPair{" +
                "addressType=" + addressType +
                ", rpcPoi=" + rpcPoi +
                ", sourceType=" + sourceType +
                ", rpcCity=" + rpcCity +
                '}';
    }
}
