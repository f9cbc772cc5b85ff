package com.peltelin.driver.order_serving.serving.model;

import java.io.Serializable;

/** The order being served: its id and destination. */
public class NOrderInfo implements Serializable {
    public String mOrderId;
    public double mToLat;
    public double mToLng;

    /** An order with an id. */
    public boolean isValid() {
        return mOrderId != null && !mOrderId.isEmpty();
    }
}
