package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.ApolloSdk;
import com.didichuxing.apollo.sdk.IToggle;

/** Hands out a remote toggle and tells the listener the toggle again each time the toggles are loaded anew. */
public final class ToggleManager {
    private static final ToggleManager instance = new ToggleManager();

    private ToggleManager() {
    }

    public static ToggleManager getInstance() { return instance; }

    /** defaultAllow is the state of a toggle the remote config lacks. */
    public IToggle getToggle(String name, boolean defaultAllow, ToggleServiceProvider.OnToggleChangedListener listener) {
        if (listener != null) ApolloSdk.addStateListener(() -> listener.onToggleChanged(ApolloSdk.getToggle(name, defaultAllow)));
        return ApolloSdk.getToggle(name, defaultAllow);
    }
}
