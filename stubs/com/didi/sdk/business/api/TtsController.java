// Stand-in for the TTS (text-to-speech) engine: it speaks nothing, it keeps what it was asked to say.
package com.didi.sdk.business.api;

import java.util.ArrayList;
import java.util.List;

public final class TtsController {
    private static final TtsController instance = new TtsController();
    private final List<String> spoken = new ArrayList<>();

    private TtsController() {
    }

    public static TtsController getInstance() { return instance; }

    /** Queues the text; returns its id in the queue. */
    public synchronized int play(String text, int priority) {
        spoken.add(text);
        return spoken.size();
    }

    public synchronized List<String> getSpoken() { return new ArrayList<>(spoken); }
}
