// Stand-in for the microphone recorder SDK: no microphone here; start() makes it ready and feed() hands
// 16 kHz PCM frames (as the microphone would) to the registered consumers.
package com.didi.sdk.audiorecorder;

import com.didi.sdk.audiorecorder.helper.recorder.Supporter;

import java.util.concurrent.CopyOnWriteArrayList;

public final class AudioRecorder {
    private static final AudioRecorder instance = new AudioRecorder();
    private final CopyOnWriteArrayList<Supporter.Pcm16kConsumer> consumers = new CopyOnWriteArrayList<>();
    private volatile boolean recording;

    private AudioRecorder() {
    }

    public static AudioRecorder getInstance() { return instance; }

    public void start() { recording = true; }

    public void stop() { recording = false; }

    public boolean isReady() { return recording; }

    public void addPcm16kConsumer(Supporter.Pcm16kConsumer consumer) {
        if (!consumers.contains(consumer)) consumers.add(consumer);
    }

    public void removePcm16kConsumer(Supporter.Pcm16kConsumer consumer) { consumers.remove(consumer); }

    public void feed(byte[] pcm) {
        if (!recording) return;
        for (Supporter.Pcm16kConsumer c : consumers) c.onPcm16kFeed(pcm, pcm.length);
    }
}
