/*
 * Listener contract naming one integer message type and accepting nullable string payloads.
 */
package com.didi.sdk.business.api.push

import com.didichuxing.foundation.spi.annotation.ServiceInterface

@ServiceInterface
interface CommonDiPushListener {
    fun getTargetMsgType(): Int

    fun onReceived(msg: String?)
}
