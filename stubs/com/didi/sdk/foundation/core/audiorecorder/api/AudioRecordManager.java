// Stand-in for the trip audio-recording SDK (microphone capture and upload): keeps the configs it is
// initialised with; records nothing.
package com.didi.sdk.foundation.core.audiorecorder.api;

public final class AudioRecordManager {
    private static final AudioRecordManager instance = new AudioRecordManager();
    private volatile AudioRecordConfig recordConfig;
    private volatile AudioRecordServiceConfig serviceConfig;

    private AudioRecordManager() {
    }

    public static AudioRecordManager getInstance() { return instance; }

    public synchronized void init(AudioRecordConfig recordConfig, AudioRecordServiceConfig serviceConfig) {
        this.recordConfig = recordConfig;
        this.serviceConfig = serviceConfig;
        android.util.Log.i("AudioRecordManager", "init " + recordConfig);
    }

    public boolean isInitialized() { return serviceConfig != null; }

    public AudioRecordConfig getRecordConfig() { return recordConfig; }

    public AudioRecordServiceConfig getServiceConfig() { return serviceConfig; }
}
