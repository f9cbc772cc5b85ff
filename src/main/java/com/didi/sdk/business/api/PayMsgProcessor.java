package com.didi.sdk.business.api;

import com.didi.sdk.foundation.protobuf.DriverMsgPayReq;

/** Applies a pay push: the order it names is paid. */
public final class PayMsgProcessor {
    private static final PayMsgProcessor instance = new PayMsgProcessor();

    private PayMsgProcessor() {
    }

    public static PayMsgProcessor getInstance() { return instance; }

    public void process(DriverMsgPayReq msg) {
        OrderService.getInstance().notifyPaid(msg.oid);
    }
}
