package com.didi.sdk.business.api;

/** Callbacks of {@link AudioPlayer}. */
public interface AudioPlayListeners {
    interface PlayListener {
        void onPlayStart(int resultCode);

        void onPlayComplete(int resultCode);

        void onPlayError(int resultCode);

        void onPlayFailed(int resultCode);
    }
}
