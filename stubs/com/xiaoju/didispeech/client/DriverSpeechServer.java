// Stand-in for the speech-recognition server client: no server here; it keeps the recognition session
// started and counts the PCM bytes sent to it.
package com.xiaoju.didispeech.client;

import android.content.Context;

import java.util.concurrent.atomic.AtomicLong;

public final class DriverSpeechServer {
    private static final DriverSpeechServer instance = new DriverSpeechServer();
    private final AtomicLong sentBytes = new AtomicLong();
    private volatile String session;

    private DriverSpeechServer() {
    }

    public static DriverSpeechServer getInstance(Context context) { return instance; }

    public void startAsr(String processId) { session = processId; }

    public void stopAsr() { session = null; }

    public String getSession() { return session; }

    public void sendPcmData(byte[] data, int length) { sentBytes.addAndGet(length); }

    public long getSentBytes() { return sentBytes.get(); }
}
