package com.didi.sdk.foundation.core.audiorecorder.api;

import android.Manifest;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

/** The trip recorder's entry for the microphone permission. */
public final class AudioRecorderApi {
    public static final int REQUEST_CODE_MIC = 0x3ec;
    private static final AudioRecorderApi instance = new AudioRecorderApi();

    private AudioRecorderApi() {
    }

    public static AudioRecorderApi getInstance() { return instance; }

    public interface PermissionCallback {
        void onResult(boolean granted);
    }

    /** Asks the system for the microphone unless it is granted; the callback hears a grant already held. */
    public void showPermissionDialog(FragmentActivity activity, PermissionCallback callback) {
        if (activity == null) return;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            if (callback != null) callback.onResult(true);
            return;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_CODE_MIC);
    }
}
