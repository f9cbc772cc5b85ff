package com.didi.sdk.foundation.push.didi

/**
 * The push connection's display mode. When the connected notification is enabled, the notification
 * always reads "connected", whatever the state of the connection.
 */
object PushModeHelper {
    @JvmStatic
    var connectedNotificationEnabled = false

    @JvmStatic
    fun isConnectedNotificationEnabled(): Boolean = connectedNotificationEnabled
}
