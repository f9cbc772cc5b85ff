package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** Push: a message from the coordinate server. */
public final class CdntSvrDownReq extends Message {
    public static final String DEFAULT_MSG = "";
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String msg;

    private CdntSvrDownReq(Builder builder) {
        this.msg = builder.msg;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<CdntSvrDownReq> {
        public String msg;

        public Builder() {
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        @Override
        public CdntSvrDownReq build() {
            return new CdntSvrDownReq(this);
        }
    }
}
