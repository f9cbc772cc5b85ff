package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/** The types of the messages the push channel carries. */
public enum MsgType implements ProtoEnum {
    kMsgTypeAppPushMessageReq(257),
    kMsgTypeCdntSvrDownReq(513);

    private final int value;

    MsgType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
