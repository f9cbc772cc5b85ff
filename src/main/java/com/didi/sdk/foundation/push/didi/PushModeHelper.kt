package com.didi.sdk.foundation.push.didi

import com.didichuxing.push.PushChannel

/**
 * The push connection's notification mode: the connected notification is shown only while the push
 * channel is really connected, whatever state a late report names.
 */
object PushModeHelper {
    @JvmStatic
    fun isConnectedNotificationEnabled(): Boolean = PushChannel.getInstance().state == PushChannel.STATE_CONNECTED
}
