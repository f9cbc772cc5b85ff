/*
 * Holds the application, a dialog style code and an optional callback for dialog handling, all
 * fixed once the object is built. The companion build makes a Builder, runs the given block on it,
 * then calls Builder.build, which passes the three values to the constructor.
 */
package com.didi.sdk.business.api.dialog

import android.app.Activity
import android.app.Application
import com.didi.sdk.business.api.DialogServiceProvider

class DialogConfig {
    val app: Application
    val dialogStyle: Int
    /**
     * Null when setCallback was never called on the builder.
     */
    val callback: Callback2?
    constructor(
        app: Application,
        @DialogStyle dialogStyle: Int,
        callback: Callback2?
    ) {
        this.app = app
        this.dialogStyle = dialogStyle
        this.callback = callback
    }

    companion object{
        inline fun build(block: Builder.() -> Unit): DialogConfig {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    class Builder{
        /**
         * setApp must run before build; otherwise reading this lateinit field in build throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var app: Application
        /**
         * Stays KF unless setDialogStyle is called.
         */
        @DialogStyle
        private var dialogStyle: Int = DialogStyle.KF
        private var callback: Callback2? = null

        fun setApp(app: Application): Builder {
            this.app = app
            return this
        }

        fun setDialogStyle(@DialogStyle dialogStyle: Int): Builder {
            this.dialogStyle = dialogStyle
            return this
        }

        fun setCallback(callback: Callback2): Builder {
            this.callback = callback
            return this
        }

        fun build(): DialogConfig {
            return DialogConfig(app, dialogStyle, callback)
        }
    }

    abstract class Callback2{
        abstract fun notifyDialogAction(params: Map<String, Any>)
        abstract fun handleButtonSchemeClick(activity: Activity, info: DialogServiceProvider.DialogInfo.DialogButtonInfo)
    }
}
