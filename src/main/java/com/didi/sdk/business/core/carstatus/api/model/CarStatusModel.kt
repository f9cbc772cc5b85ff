package com.didi.sdk.business.core.carstatus.api.model

import com.didi.sdk.business.core.carstatus.api.interfaces.IDiFaceVerifyResultCallback

/** A status to send: the intercept met and who hears its face-verification result. */
class CarStatusModel private constructor(
    @JvmField val intercept: InterceptModel,
    @JvmField val callback: IDiFaceVerifyResultCallback?,
) {
    class Builder {
        private var callback: IDiFaceVerifyResultCallback? = null

        fun setCallback(callback: IDiFaceVerifyResultCallback?) = apply { this.callback = callback }

        fun build(intercept: InterceptModel) = CarStatusModel(intercept, callback)
    }
}
