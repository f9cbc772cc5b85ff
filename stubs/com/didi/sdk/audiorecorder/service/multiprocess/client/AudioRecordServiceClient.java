// Stand-in for the recorder SDK's client of its separate recording process: while bound, the PCM
// written to it (the TTS prompts) goes into the recording, as the microphone stand-in's frames do.
package com.didi.sdk.audiorecorder.service.multiprocess.client;

import com.didi.sdk.audiorecorder.AudioRecorder;

import java.util.Arrays;

public final class AudioRecordServiceClient {
    public static final AudioRecordServiceClient instance = new AudioRecordServiceClient();
    private volatile boolean bound;

    private AudioRecordServiceClient() {
    }

    public void bind() { bound = true; }

    /** Ends the current written stream; the client stays bound. */
    public void stop() {
    }

    public void release() { bound = false; }

    public void write(byte[] data, int offset, int length) {
        if (bound) AudioRecorder.getInstance().feed(Arrays.copyOfRange(data, offset, offset + length));
    }
}
