/*
 * Binds a push listener to OspreyOrderStrivedReq payloads; all three routing overrides are final,
 * so concrete subclasses cannot change the payload they are typed and routed for.
 */
package com.didi.sdk.foundation.push.didi.listener.order

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStrivedReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

abstract class OrderStrivenDiPushListener : AbsNormalDiPushListener<OspreyOrderStrivedReq>() {
    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    /**
     * This enum and the class returned below name the same message, so changing one without the
     * other would leave the routing enum and the declared payload class disagreeing.
     */
    final override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeOspreyOrderStrivedReq
    }

    final override fun getPayloadMsgTypeClazz(): Class<OspreyOrderStrivedReq> {
        return OspreyOrderStrivedReq::class.java
    }
}
