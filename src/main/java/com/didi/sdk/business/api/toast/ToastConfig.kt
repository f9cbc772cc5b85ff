/*
 * Holds an application and a toast style code, both fixed once built. The companion build runs a
 * configuration block on a fresh Builder, then calls Builder.build to create the config.
 */
package com.didi.sdk.business.api.toast

import android.app.Application

class ToastConfig{
    val app: Application
    val toastStyle: Int
    constructor(
        app: Application,
        @ToastStyle toastStyle: Int
    ) {
        this.app = app
        this.toastStyle = toastStyle
    }

    companion object{
        inline fun build(block: Builder.() -> Unit): ToastConfig {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    class Builder{
        /**
         * setApp must run before build, or reading this lateinit field throws.
         */
        private lateinit var app: Application
        /**
         * Stays KF unless setToastStyle is called.
         */
        @ToastStyle
        private var toastStyle: Int = ToastStyle.KF

        fun setApp(app: Application): Builder {
            this.app = app
            return this
        }

        fun setToastStyle(@ToastStyle toastStyle: Int): Builder {
            this.toastStyle = toastStyle
            return this
        }

        fun build(): ToastConfig {
            return ToastConfig(app, toastStyle)
        }
    }
}
