/*
 * Keeps the push connection service in the foreground with a notification for the current link
 * state, and broadcasts an online or offline action. show maps a state code to one of three
 * private handlers. These handlers redirect to one another according to
 * PushModeHelper.isConnectedNotificationEnabled. When that flag is on, every state shows the
 * connected notification. When it is off, the connected state shows the connecting notification
 * and sends the offline broadcast. Every notification is posted under one shared id, so each one
 * replaces the last.
 */
package com.didi.sdk.foundation.push.didi.notification

import android.app.Service
import com.didi.sdk.business.api.AbSwitch
import com.didi.sdk.business.api.Tracker
import com.didi.sdk.foundation.push.PushLogger
import com.didi.sdk.foundation.push.didi.PushModeHelper
import com.didi.sdk.foundation.tools.ActionUtils
import com.didi.sdk.foundation.tools.NotificationHelper
import com.didichuxing.foundation.spi.ServiceManager

class PushConnStateNotification {
    /**
     * Resolved on first use. The SPI-registered provider takes priority, and
     * DefaultPushNotificationProvider is used when none is registered.
     */
    private val _provider by lazy {
         ServiceManager.getService(PushNotificationProvider::class.java).get() ?: DefaultPushNotificationProvider()
    }

    companion object {
        private const val TAG = "PushNotification -> "

        @JvmStatic
        val notificationId: Int = PushConnStateNotification::class.java.hashCode()

        @JvmStatic
        fun cancelAll() {
            NotificationHelper.cancel(notificationId)
        }
    }

    /**
     * 连接状态，断连状态的提醒显示
     */
    fun show(state: Int, pushConnService: Service) {
        when (state) {
            1 ->
                showConnectedNotification(pushConnService)
            -1 ->
                showDisconnectedNotification(pushConnService)
            // A code outside 1, -1 and 0, for example 2, is treated as connecting.
            0 ->
                showConnectingNotification(pushConnService)
            else -> {
                showConnectingNotification(pushConnService)

            }

        }
    }

    /**
     * 连接成功的通知栏
     */
    private fun showConnectedNotification(service: Service) {
        // With the flag off, connected is shown as connecting. connecting does not redirect back
        // in that case, so the calls cannot loop.
        if (!PushModeHelper.isConnectedNotificationEnabled()) {
            showConnectingNotification(service)
            return
        }
        // 构建通知栏对象
        var notification = _provider.createForPushConnected()
        // If the provider returns null, the foreground state is left unchanged, but the broadcast
        // below is still sent.
        notification?.let {
            try {
                // Unless the switch is on, the old foreground notification is removed with
                // stopForeground(true) before the new one is posted.
                if (!allowPushNotificationProcessPerf()) {
                    PushLogger.info(TAG, "showConnectedNotification: stopForeground")
                    service.stopForeground(true)
                }
                PushLogger.info(TAG, "showConnectedNotification: startForeground")
                service.startForeground(notificationId, it)
            } catch (e: Exception) {
                // Failures are reported and logged but not rethrown, so the broadcast still goes
                // out.
                Tracker.get().report("PushConnStateNotification", e)
                PushLogger.error(TAG, "Failed to showConnectedNotification." + e.localizedMessage)
            }
        }
        sendPushConnectedBroadcast()
    }

    /**
     * 断连的通知栏
     */
    private fun showDisconnectedNotification(service: Service) {
        // With the flag on, disconnection is still shown as connected.
        if (PushModeHelper.isConnectedNotificationEnabled()) {
            showConnectedNotification(service)
            return
        }

        // 构建通知栏对象
        var notification = _provider.createForPushDisconnected()
        notification?.let {
            try {
                if (!allowPushNotificationProcessPerf()) {
                    PushLogger.info(TAG, "showDisconnectedNotification: stopForeground")
                    service.stopForeground(true)
                }
                PushLogger.info(TAG, "showDisconnectedNotification: startForeground")
                service.startForeground(notificationId, it)
            } catch (e: Exception) {
                Tracker.get().report("PushConnStateNotification", e)
                PushLogger.error(TAG, "Failed to showDisconnectedNotification." + e.localizedMessage)
            }

        }
        sendPushDisconnectedBroadcast()
    }

    /**
     * 正在连接中的通知栏
     */
    private fun showConnectingNotification(service: Service) {
        if (PushModeHelper.isConnectedNotificationEnabled()) {
            showConnectedNotification(service)
            return
        }

        // 构建通知栏对象
        var notification = _provider.createForPushConnecting()
        notification?.let {
            try {
                if (!allowPushNotificationProcessPerf()) {
                    PushLogger.info(TAG, "showConnectingNotification: stopForeground")
                    service.stopForeground(true)
                }
                PushLogger.info(TAG, "showConnectingNotification: startForeground")
                service.startForeground(notificationId, it)
            } catch (e: Exception) {
                Tracker.get().report("PushConnStateNotification", e)
                PushLogger.error(TAG, "Failed to showConnectingNotification." + e.localizedMessage)
            }
        }
        // Connecting counts as offline for listeners of the link-state broadcast.
        sendPushDisconnectedBroadcast()
    }

    /**
     * 开关打开时，startForeground 前不再 stopForeground
     */
    private fun allowPushNotificationProcessPerf(): Boolean {
        // The toggle defaults to false, so stopForeground runs unless the remote switch is
        // enabled.
        return AbSwitch.get().getToggle("hhdriver_push_notification_process_perf", false).allow()
    }

    /**
     * IM 连接成功后，发送的广播
     */
    private fun sendPushConnectedBroadcast() {
        ActionUtils.send("action_link_state_online")
    }

    /**
     * IM 未连接时，发送的广播
     */
    private fun sendPushDisconnectedBroadcast() {
        ActionUtils.send("action_link_state_offline")
    }
}
