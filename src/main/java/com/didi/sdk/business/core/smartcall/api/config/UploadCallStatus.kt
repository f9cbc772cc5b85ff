package com.didi.sdk.business.core.smartcall.api.config

/** Sends the outcome of a security call to the server; optional in the config. */
interface UploadCallStatus {
    fun upload(callId: String?, status: Int?, code: Int, orderId: String?, extra: Any?)
}
