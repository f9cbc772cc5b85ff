/*
 * Makes a fresh concurrent set for microphone permission callbacks; a null callback cannot be
 * stored, since ConcurrentHashMap rejects null keys with NullPointerException.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object MicPermissionCallbackSetFactory {
    @JvmStatic
    fun createMicPermissionCallbackSet(): MutableSet<MicPermissionCheckCallback> =
            Collections.newSetFromMap(ConcurrentHashMap<MicPermissionCheckCallback, Boolean>())
}
