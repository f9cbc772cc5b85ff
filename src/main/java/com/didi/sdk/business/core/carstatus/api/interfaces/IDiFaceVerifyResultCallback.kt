/*
 * Single-method callback that reports a face verification outcome as a success flag.
 */
package com.didi.sdk.business.core.carstatus.api.interfaces

interface IDiFaceVerifyResultCallback {
    fun onResult(success: Boolean)
}
