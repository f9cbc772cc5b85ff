package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.ApolloSdk;
import com.didichuxing.apollo.sdk.Toggle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Tells listeners a named remote toggle each time the toggles are loaded anew. */
public final class ApolloToggleManager {
    private static final ApolloToggleManager instance = new ApolloToggleManager();

    private ApolloToggleManager() {
    }

    public static ApolloToggleManager getInstance() { return instance; }

    public void registerToggleListener(String name, Function1<Toggle, Unit> listener) {
        ApolloSdk.addStateListener(() -> listener.invoke(ApolloSdk.getToggle(name)));
    }

    public static ApolloToggleManager get() { return instance; }

    public void addToggleListener(String name, Function1<Toggle, Unit> listener) { registerToggleListener(name, listener); }
}
