package com.didi.sdk.foundation.core.audiorecorder.api;

import androidx.fragment.app.FragmentActivity;

/** The trip recording service; AudioRecordManager finds its implementation through the SPI loader. */
public interface AudioRecordServiceProvider {
    boolean isInitialized();

    boolean isRecording();

    void startRecord();

    void startRecord(long durationInMillis);

    void pauseRecord();

    void stopRecord();

    void registerRecordDurationListener(AudioRecordDurationListener listener);

    void unregisterRecordDurationListener(AudioRecordDurationListener listener);

    void registerRecordErrorListener(AudioRecordErrorListener listener);

    void unregisterRecordErrorListener(AudioRecordErrorListener listener);

    void registerRecordStateListener(AudioRecordStateListener listener);

    void unregisterRecordStateListener(AudioRecordStateListener listener);

    void registerRecordUploadListener(AudioRecordUploadListener listener);

    void unregisterRecordUploadListener(AudioRecordUploadListener listener);

    void resumeUploadTasks();

    void sliceAudioFile();

    boolean isMicPermissionGranted();

    void requestMicPermission(FragmentActivity curPage, MicPermissionCheckCallback callback);

    void checkMicPermission(@MicPermissionScene int scene, FragmentActivity curPage, MicPermissionCheckCallback callback);

    void requestMicPermission(@MicPermissionScene int scene, FragmentActivity curPage, MicPermissionCheckCallback callback);

    void init(AudioRecordConfig recordConfig, AudioRecordServiceConfig serviceConfig);
}
