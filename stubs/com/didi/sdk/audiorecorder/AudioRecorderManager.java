// Stand-in for the recorder SDK's manager: recording while the AudioRecorder stand-in is started.
package com.didi.sdk.audiorecorder;

public final class AudioRecorderManager {
    private static final AudioRecorderManager instance = new AudioRecorderManager();

    private AudioRecorderManager() {
    }

    public static AudioRecorderManager getInstance() { return instance; }

    public boolean isRecording() { return AudioRecorder.getInstance().isReady(); }
}
