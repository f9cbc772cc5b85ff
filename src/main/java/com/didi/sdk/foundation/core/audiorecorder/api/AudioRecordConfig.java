package com.didi.sdk.foundation.core.audiorecorder.api;

/** The business's record config handed to the recorder at init (credentials and the like). */
public interface AudioRecordConfig {
}
