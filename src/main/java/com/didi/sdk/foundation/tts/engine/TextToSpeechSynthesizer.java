package com.didi.sdk.foundation.tts.engine;

import android.content.Context;

import com.didi.sdk.business.api.TtsController;
import com.didi.sdk.foundation.tts.TtsTaskLifecycleCallback;

/** Hands each text to the TTS engine (TtsController) and reports its segment complete once it is queued. */
public final class TextToSpeechSynthesizer {
    private TtsTaskLifecycleCallback lifecycle;
    private boolean released;

    public TextToSpeechSynthesizer(Context context) {
    }

    public void setTaskLifecycleListener(TtsTaskLifecycleCallback callback) { lifecycle = callback; }

    public boolean speak(String text, int taskId, TtsPlayer.Listener listener) {
        if (released || text == null || text.isEmpty()) {
            if (listener != null) listener.onTTSPlayerError(taskId);
            return false;
        }
        TtsController.getInstance().play(text, 0);
        if (listener != null) listener.onNewSegmentComplete(taskId);
        return true;
    }

    /** Nothing is left to cancel once a segment is spoken; answers how many were cancelled. */
    public int cancel(int taskId) { return 0; }

    public void release() { released = true; }
}
