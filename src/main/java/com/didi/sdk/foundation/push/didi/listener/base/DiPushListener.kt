package com.didi.sdk.foundation.push.didi.listener.base

import com.didichuxing.foundation.spi.annotation.ServiceInterface
import com.squareup.wire.Wire

/** Takes protobuf messages from the push channel. Implementations are found through META-INF/services. */
@ServiceInterface
interface DiPushListener {
    /** A message of msgType carrying a payload of payloadType; true when it was this listener's. */
    fun onPush(wire: Wire, msgType: Int, payloadType: Int, payload: ByteArray): Boolean
}
