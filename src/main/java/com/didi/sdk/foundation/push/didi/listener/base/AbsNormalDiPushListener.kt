package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.PushLogger
import com.squareup.wire.Message
import com.squareup.wire.Wire

/**
 * A listener for one message type (and, where the type carries one, one payload type): decodes the
 * payload into the class it names and hands it to onReceived. A payload that does not decode is dropped.
 */
abstract class AbsNormalDiPushListener<T : Message> : DiPushListener {
    abstract fun getMsgTypeEnum(): MsgType

    abstract fun getPayloadTypeEnum(): PushMessageType?

    abstract fun getPayloadMsgTypeClazz(): Class<T>

    protected abstract fun onReceived(wire: Wire, msg: T)

    override fun onPush(wire: Wire, msgType: Int, payloadType: Int, payload: ByteArray): Boolean {
        if (msgType != getMsgTypeEnum().value) return false
        val type = getPayloadTypeEnum()
        if (type != null && type.value != payloadType) return false
        val msg = try {
            wire.parseFrom(payload, getPayloadMsgTypeClazz())
        } catch (e: Exception) {
            PushLogger.error(TAG, "dropped undecodable ${getPayloadMsgTypeClazz().simpleName}: $e")
            return true
        }
        onReceived(wire, msg)
        return true
    }

    private companion object {
        const val TAG = "AbsNormalDiPushListener"
    }
}
