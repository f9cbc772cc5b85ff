package com.peltelin.driver.order_serving.serving.model;

import com.didi.sdk.business.core.broadorder.model.BroadOrder;

import java.io.Serializable;

/** The order being served: its id and destination. */
public class NOrderInfo implements Serializable {
    public String mOrderId;
    public double mToLat;
    public double mToLng;
    /** The commission-free tag of the order, if it has one. */
    public TagInfo mFreeTagInfo;
    /** The start and end addresses and the passenger's name, where the won order gives them. */
    public String mFromName;
    public String mToName;
    public String mPassengerName;
    /** A check (face verification) the server asks for before serving goes on, if any. */
    public transient com.didi.sdk.business.core.carstatus.api.model.InterceptModel mIntercept;

    public String getOid() {
        return mOrderId;
    }

    /** The order's state code. */
    public int mStatus;
    /** The in-trip recording settings of the order. */
    public RecordInfo mRecordInfo;

    public int getStateCode() {
        return mStatus;
    }

    /** Whether the trip is recorded (flag 1) and for how long at most. */
    public static class RecordInfo implements Serializable {
        public Integer flag;
        public long duration;
    }

    /** The won order as the page serves it: its id, with the broadcast order's data when there is one. */
    public static NOrderInfo from(String oid, BroadOrder order) {
        NOrderInfo info = new NOrderInfo();
        info.mOrderId = oid;
        if (order != null) {
            info.mToLat = order.getMToLat();
            info.mToLng = order.getMToLng();
            info.mFromName = order.getMFromName();
            info.mToName = order.getMToName();
            info.mPassengerName = order.getMPassengerName();
        }
        return info;
    }

    /** An order with an id. */
    public boolean isValid() {
        return mOrderId != null && !mOrderId.isEmpty();
    }
}
