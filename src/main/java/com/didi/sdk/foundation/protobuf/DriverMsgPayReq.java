package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** Push: the passenger paid the order oid. */
public final class DriverMsgPayReq extends Message {
    public static final String DEFAULT_OID = "";
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String oid;

    private DriverMsgPayReq(Builder builder) {
        this.oid = builder.oid;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DriverMsgPayReq> {
        public String oid;

        public Builder() {
        }

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        @Override
        public DriverMsgPayReq build() {
            return new DriverMsgPayReq(this);
        }
    }
}
