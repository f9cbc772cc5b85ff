package com.peltelin.driver.order_serving.serving.model;

import java.io.Serializable;

/** The order being served: its id and destination. */
public class NOrderInfo implements Serializable {
    public String mOrderId;
    public double mToLat;
    public double mToLng;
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

    /** An order with an id. */
    public boolean isValid() {
        return mOrderId != null && !mOrderId.isEmpty();
    }
}
