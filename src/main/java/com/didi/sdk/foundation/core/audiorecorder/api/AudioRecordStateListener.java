package com.didi.sdk.foundation.core.audiorecorder.api;

/** Hears the recorder's state: idle, recording or paused. */
public interface AudioRecordStateListener {
    int STATE_IDLE = 0;
    int STATE_RECORDING = 1;
    int STATE_PAUSED = 2;

    void onRecordStateChanged(int state);
}
