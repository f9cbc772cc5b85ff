package com.didi.sdk.foundation.drn.container

import com.didi.drn.business.delegate.DRNResponse

/** A screen that hosts a DRN page and hears how its load went. */
interface DriverRNContainer {
    fun onLoadSuccess(response: DRNResponse?)

    fun onLoadFailure(response: DRNResponse?)
}
