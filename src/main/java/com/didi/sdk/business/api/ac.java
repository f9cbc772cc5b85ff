package com.didi.sdk.business.api;

/** The speaker (obfuscated name) the order cards call: it hands the text to the TTS engine with its priority. */
public final class ac {
    private static final ac instance = new ac();

    private ac() {
    }

    public static ac fourzmyuyx() { return instance; }

    public void fourzmyuyx(String text, int priority) {
        TtsController.getInstance().play(text, priority);
    }
}
