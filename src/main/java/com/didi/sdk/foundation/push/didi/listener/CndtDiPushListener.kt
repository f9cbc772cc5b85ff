/*
 * Base class for listeners of CdntSvrDownReq pushes. It fixes the message type and payload class
 * in final getters, so subclasses only supply the handling.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.CdntSvrDownReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * CdntSvrDownReq 推送监听基类
 */
abstract class CndtDiPushListener : AbsNormalDiPushListener<CdntSvrDownReq>() {
    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeCdntSvrDownReq
    }

    /**
     * Gives no payload type, only the message type and class.
     */
    final override fun getPayloadTypeEnum(): PushMessageType? {
        return null
    }

    final override fun getPayloadMsgTypeClazz(): Class<CdntSvrDownReq> {
        return CdntSvrDownReq::class.java
    }
}
