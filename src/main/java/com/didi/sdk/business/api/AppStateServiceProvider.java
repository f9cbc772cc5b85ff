package com.didi.sdk.business.api;

/** The app-state service's contract. */
public interface AppStateServiceProvider {

    interface ForegroundStateChangeListener {
        /** @param state 1 when the app came to the foreground, 2 when it went to the background */
        void onForegroundStateChanged(int state);
    }
}
