package com.didi.sdk.foundation.core.audiorecorder.api;

import java.io.File;

/** Hears the end of each recording file's upload. */
public interface AudioRecordUploadListener {
    void onUploadResult(String orderId, File file, boolean success);
}
