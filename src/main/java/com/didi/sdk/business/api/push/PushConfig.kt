/*
 * Holds push setup values: the application, a host string, a kick-off error flag and an optional
 * callback. A mutable Builder collects them through chained setters, and the companion build runs
 * a configuration lambda on a fresh Builder before building. Callback lets the holder supply a
 * nullable notification title provider and nullable extra upload parameters.
 */
package com.didi.sdk.business.api.push

import android.app.Application

class PushConfig(
    val app: Application,
    val pushHost: String,
    val needHandleKickOffError: Boolean,
    val callback: Callback?
) {
    class Builder {
        /**
         * No default: app() must be called before build(), or build() throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var app: Application
        private var pushHost: String = ""
        private var needHandleKickOffError: Boolean = false
        private var callback: Callback? = null

        fun app(app: Application): PushConfig.Builder {
            this.app = app
            return this
        }

        fun pushHost(pushHost: String): PushConfig.Builder {
            this.pushHost = pushHost
            return this
        }

        fun needHandleKickOffError(
            needHandleKickOffError: Boolean
        ): PushConfig.Builder {
            this.needHandleKickOffError = needHandleKickOffError
            return this
        }

        fun callback(callback: Callback): PushConfig.Builder {
            this.callback = callback
            return this
        }

        fun build(): PushConfig {
            return PushConfig(
                app = app,
                pushHost = pushHost,
                needHandleKickOffError = needHandleKickOffError,
                callback = callback
            )
        }
    }

    interface Callback {
        fun getNotificationConfigProvider(): NotificationConfigProvider?

        fun getExtraPushUploadParams(): Map<String, Any?>?
    }

    interface NotificationConfigProvider {
        fun getPushConnectingTitle(): String
        fun getPushConnectedTitle(): String
        fun getPushDisconnectedTitle(): String
    }

    companion object {
        fun build(block: PushConfig.Builder.() -> Unit): PushConfig {
            val builder = Builder()
            // The lambda runs with this builder as receiver, so its setter calls fill this
            // builder's fields.
            builder.block()
            return builder.build()
        }
    }
}
