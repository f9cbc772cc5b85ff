/*
 * Fixes the base listener's type hooks so subclasses receive DriverMsgPayReq payloads from app
 * push messages. Because each hook is final, subclasses cannot change this routing.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 司机支付消息（DriverMsgPayReq）推送监听
 */
abstract class PayDiPushListener : AbsNormalDiPushListener<DriverMsgPayReq>() {

    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    final override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeDriverMsgPayReq
    }

    /**
     * Class used to read the payload into DriverMsgPayReq.
     */
    final override fun getPayloadMsgTypeClazz(): Class<DriverMsgPayReq> {
        return DriverMsgPayReq::class.java
    }
}
