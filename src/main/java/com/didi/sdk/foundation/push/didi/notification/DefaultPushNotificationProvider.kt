/*
 * Builds the foreground notification for each of three push link states: connecting, connected and
 * disconnected. Each method takes a title from the app's notification config when it is non-empty,
 * and otherwise uses a bundled string resource. The config is looked up again on every call
 * through getNotificationConfigProvider, so a config set after startup is still used.
 */
package com.didi.sdk.foundation.push.didi.notification

import android.app.Notification
import com.didi.sdk.business.api.push.PushConfig
import com.didi.sdk.business.api.push.PushManager
import com.didi.sdk.foundation.push.R
import com.didi.sdk.foundation.tools.NotificationHelper
import com.didi.sdk.tools.utils.StringUtils

open class DefaultPushNotificationProvider : PushNotificationProvider {
    override fun createForPushConnecting(): Notification? {
        val configProvider = getNotificationConfigProvider()
        // 构建通知栏对象
        var notification = if (StringUtils.Formatter.isEmpty(configProvider?.getPushConnectingTitle())) {
            // NotificationHelper.build is overloaded, taking either a string resource id or a
            // plain string, and all three states pass false as the second argument.
            NotificationHelper.build(R.string.push_notification_connecting_content, false)
        } else {
            NotificationHelper.build(configProvider?.getPushConnectingTitle()!!, false)
        }
        return notification
    }

    override fun createForPushConnected(): Notification? {
        val configProvider = getNotificationConfigProvider()
        // 构建通知栏对象
        var notification = if (StringUtils.Formatter.isEmpty(configProvider?.getPushConnectedTitle())) {
            NotificationHelper.build(R.string.push_notification_connected_content, false)
        } else {
            NotificationHelper.build(configProvider?.getPushConnectedTitle()!!, false)
        }
        return notification
    }

    override fun createForPushDisconnected(): Notification? {
        val configProvider = getNotificationConfigProvider()
        // 构建通知栏对象
        var notification = if (StringUtils.Formatter.isEmpty(configProvider?.getPushDisconnectedTitle())) {
            NotificationHelper.build(R.string.push_notification_offline_content, false)
        } else {
            NotificationHelper.build(configProvider?.getPushDisconnectedTitle()!!, false)
        }
        return notification
    }

    /**
     * Returns null if PushManager has no config or no callback. In that case every state falls
     * back to its resource string.
     */
    private fun getNotificationConfigProvider(): PushConfig.NotificationConfigProvider? {
        return PushManager.getInstance().getConfig()?.callback?.getNotificationConfigProvider()
    }
}
