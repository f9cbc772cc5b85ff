package com.didi.sdk.foundation.push.didi

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.didi.sdk.business.api.push.OnStartPushListener
import com.didi.sdk.business.api.push.PushManager
import com.didi.sdk.foundation.push.PushLogger
import com.didi.sdk.foundation.push.didi.idle.IdleWorker
import com.didi.sdk.foundation.push.didi.idle.PushIdleActionApollo
import com.didi.sdk.foundation.push.didi.notification.PushConnStateNotification
import com.didi.sdk.tools.utils.ThreadUtils
import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.push.PushChannel

/**
 * Keeps the push connection: shows its state as the foreground notification and connects the push
 * channel, on the next main-thread idle when the idle-action toggle allows it, else at once.
 */
class PushConnService : Service(), PushChannel.StateListener {
    private val notification = PushConnStateNotification()
    private var idleWorker: IdleWorker? = null

    override fun onCreate() {
        super.onCreate()
        PushChannel.getInstance().addStateListener(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (PushChannel.getInstance().state != PushChannel.STATE_CONNECTED) {
            notification.show(PushChannel.STATE_CONNECTING, this)
            val connect = object : IdleWorker.Task {
                override fun execute() = connect()
            }
            if (PushIdleActionApollo.allowIdleAction()) {
                idleWorker = IdleWorker(connect, PushIdleActionApollo.getBackTimeMs().toLong()).also { it.start() }
            } else {
                connect.execute()
            }
        }
        return START_STICKY
    }

    private fun connect() {
        val config = PushManager.getInstance().config
        PushLogger.info(TAG, "connect ${config?.pushHost}")
        PushChannel.getInstance().start(config?.pushHost)
        ServiceLoader.load(OnStartPushListener::class.java).forEach { it.onStartPush(false) }
    }

    override fun onStateChanged(state: Int) {
        ThreadUtils.runOnUiThread { notification.show(state, this) }
    }

    override fun onDestroy() {
        idleWorker?.stop()
        PushChannel.getInstance().removeStateListener(this)
        PushChannel.getInstance().stop()
        PushConnStateNotification.cancelAll()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private companion object {
        const val TAG = "PushConnService -> "
    }
}
