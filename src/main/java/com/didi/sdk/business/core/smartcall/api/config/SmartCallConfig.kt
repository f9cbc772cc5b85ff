/*
 * Carries the three optional SmartCall callbacks and is built through Builder. The inline build
 * helper creates a fresh Builder, runs the caller's block on it and returns its result. Nothing
 * here checks for a missing view, and SmartCall.initialize rejects that case.
 */
package com.didi.sdk.business.core.smartcall.api.config

class SmartCallConfig(
    val uploadCallStatus: UploadCallStatus?,
    val createSmartCallView: CreateSmartCallView?,
    val openNotification: OpenNotification?,
) {

    companion object {
        /**
         * Build a [SmartCallConfig] instance.
         *
         * @param block configures the [Builder]
         */
        inline fun build(block: Builder.() -> Unit): SmartCallConfig {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    class Builder {
        /**
         * Every field starts as null, so any setter left uncalled reaches the config as null.
         */
        private var uploadCallStatus: UploadCallStatus? = null
        private var createSmartCallView: CreateSmartCallView? = null
        private var openNotification: OpenNotification? = null

        /**
         * Each setter returns the same builder for chaining, and calling one twice keeps the last
         * value.
         */
        fun setUploadCallStatus(callStatus: UploadCallStatus): Builder {
            this.uploadCallStatus = callStatus
            return this
        }

        fun setCreateSmartCallView(smartView: CreateSmartCallView): Builder {
            this.createSmartCallView = smartView
            return this
        }

        fun setOpenNotification(openNotification: OpenNotification): Builder {
            this.openNotification = openNotification
            return this
        }


        /**
         * Build a [SmartCallConfig] instance.
         */
        fun build(): SmartCallConfig {
            // Each call makes a new config from the current values, so the builder can be reused
            // afterwards.
            return SmartCallConfig(
                uploadCallStatus,
                createSmartCallView,
                openNotification
            )
        }
    }

}
