package com.didi.sdk.tools.widgets.dialog

/** A ConfigDialogFragment whose config is built with setter calls. */
open class SimpleBaseDialogFragment : ConfigDialogFragment() {

    class DialogConfig {
        class DialogConfigBuilder {
            private val builder = ConfigDialogFragment.DialogConfig.DialogConfigBuilder()

            fun setCancelable(cancelable: Boolean) = apply { builder.cancelable = cancelable }

            fun setCanceledOnTouchOutside(canceled: Boolean) = apply { builder.canceledOnTouchOutside = canceled }

            fun setHeight(height: Int) = apply { builder.height = height }

            fun setWidth(width: Int) = apply { builder.width = width }

            fun build(): ConfigDialogFragment.DialogConfig = builder.build()
        }
    }
}
