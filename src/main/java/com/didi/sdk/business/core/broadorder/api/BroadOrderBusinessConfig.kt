/*
 * Holds the Application for the broad-order business, built through a Builder or the build DSL.
 */
package com.didi.sdk.business.core.broadorder.api

import android.app.Application

class BroadOrderBusinessConfig(val app: Application) {
    companion object {
        inline fun build(block: Builder.() -> Unit): BroadOrderBusinessConfig {
            return Builder().apply(block).build()
        }
    }

    class Builder {
        /**
         * Calling build() before app() throws UninitializedPropertyAccessException, since app is
         * lateinit.
         */
        private lateinit var app: Application

        fun app(app: Application): Builder {
            this.app = app
            return this
        }

        fun build(): BroadOrderBusinessConfig {
            return BroadOrderBusinessConfig(this.app)
        }
    }
}
