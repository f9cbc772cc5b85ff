package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Toggle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Tells listeners a named switch each time the remote toggles are loaded anew. */
public final class SwitchListenerHub {
    private static final SwitchListenerHub instance = new SwitchListenerHub();

    private SwitchListenerHub() {
    }

    public static SwitchListenerHub getInstance() { return instance; }

    public void addSwitchListener(String name, Function1<Toggle, Unit> listener) {
        ApolloToggleManager.getInstance().registerToggleListener(name, listener);
    }
}
