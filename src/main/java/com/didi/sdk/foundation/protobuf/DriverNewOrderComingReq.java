package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** Push: a new order oid is broadcast to the driver. */
public final class DriverNewOrderComingReq extends Message {
    public static final String DEFAULT_OID = "";
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String oid;

    private DriverNewOrderComingReq(Builder builder) {
        this.oid = builder.oid;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DriverNewOrderComingReq> {
        public String oid;

        public Builder() {
        }

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        @Override
        public DriverNewOrderComingReq build() {
            return new DriverNewOrderComingReq(this);
        }
    }
}
