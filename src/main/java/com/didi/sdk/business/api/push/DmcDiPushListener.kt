/*
 * Generic listener contract naming several integer message types and receiving DmcMsg objects
 * typed by T.
 */
package com.didi.sdk.business.api.push

import com.didi.sdk.business.api.push.model.DmcMsg
import com.didichuxing.foundation.spi.annotation.ServiceInterface

@ServiceInterface
interface DmcDiPushListener<T> {
    fun getTargetMsgTypes(): IntArray

    fun onReceived(dmcMsg: DmcMsg<T>)
}
