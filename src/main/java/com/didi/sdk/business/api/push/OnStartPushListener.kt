/*
 * Listener contract with a single callback reporting whether push starts offline.
 */
package com.didi.sdk.business.api.push

import com.didichuxing.foundation.spi.annotation.ServiceInterface

@ServiceInterface
interface OnStartPushListener {
    fun onStartPush(isOffline: Boolean)
}
