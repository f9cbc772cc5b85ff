package com.didi.sdk.foundation.tts;

/** Hears the life of the TTS engine's speaking tasks; TtsPlayer hands it to the engine. */
public interface TtsTaskLifecycleCallback {
}
