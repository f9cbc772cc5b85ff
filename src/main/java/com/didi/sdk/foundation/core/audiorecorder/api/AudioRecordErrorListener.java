package com.didi.sdk.foundation.core.audiorecorder.api;

/** Hears why a recording could not start or go on. */
public interface AudioRecordErrorListener {
    int ERROR_IN_CALL = 1;
    int ERROR_FILE = 2;

    void onRecordError(int code, String message);
}
