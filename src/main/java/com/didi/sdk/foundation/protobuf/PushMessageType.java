package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/** The payload types of app push messages. */
public enum PushMessageType implements ProtoEnum {
    kPushMessageTypeDriverNewOrderComingReq(256),
    kPushMessageTypeDriverOrderCancelledReq(258),
    kPushMessageTypeDriverMsgPayReq(262),
    kPushMessageTypeOspreyOrderStrivedReq(272),
    kPushMessageTypeOspreyOrderStriveSuccReq(273),
    kPushMessageTypeOspreyOrderStriveFailReq(274),
    kPushMessageTypeUnifyReq(512);

    private final int value;

    PushMessageType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
