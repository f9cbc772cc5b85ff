package com.didi.sdk.foundation.core.audiorecorder.api;

/** Hears whether the microphone may be used. */
public interface MicPermissionCheckCallback {
    void onResult(boolean granted);
}
