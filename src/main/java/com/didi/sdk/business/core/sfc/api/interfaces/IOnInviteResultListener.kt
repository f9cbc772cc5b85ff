package com.didi.sdk.business.core.sfc.api.interfaces

/** Hears that an invite of a passenger's order failed. */
interface IOnInviteResultListener {
    fun onInviteError()
}
