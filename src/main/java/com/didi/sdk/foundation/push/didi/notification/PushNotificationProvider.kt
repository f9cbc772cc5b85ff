package com.didi.sdk.foundation.push.didi.notification

import android.app.Notification
import com.didichuxing.foundation.spi.annotation.Service

/** Makes the push connection's notification for each connection state. */
@Service
interface PushNotificationProvider {
    fun createForPushConnecting(): Notification?

    fun createForPushConnected(): Notification?

    fun createForPushDisconnected(): Notification?
}
