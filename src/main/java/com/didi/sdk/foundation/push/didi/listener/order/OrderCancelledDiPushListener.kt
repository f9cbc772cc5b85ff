/*
 * Binds a push listener to driver order-cancelled payloads: the three final overrides fix the
 * routing enums and the payload class, leaving subclasses only the remaining hooks of the base.
 */
package com.didi.sdk.foundation.push.didi.listener.order

import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

abstract class OrderCancelledDiPushListener : AbsNormalDiPushListener<DriverOrderCancelledReq>() {
    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    final override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeDriverOrderCancelledReq
    }

    /**
     * A runtime Class is returned because the base's type parameter is erased at runtime and
     * cannot be read back from DriverOrderCancelledReq alone.
     */
    final override fun getPayloadMsgTypeClazz(): Class<DriverOrderCancelledReq> {
        return DriverOrderCancelledReq::class.java
    }
}
