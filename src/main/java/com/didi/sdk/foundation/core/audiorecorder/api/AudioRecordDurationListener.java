package com.didi.sdk.foundation.core.audiorecorder.api;

/** Hears how long the current recording has run. */
public interface AudioRecordDurationListener {
    void onRecordDuration(long durationInMillis);
}
