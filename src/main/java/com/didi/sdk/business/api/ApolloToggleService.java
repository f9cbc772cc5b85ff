package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.IToggle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands out a remote toggle and tells the subscriber the toggle again each time the toggles are loaded anew. */
public final class ApolloToggleService {
    private static final ApolloToggleService instance = new ApolloToggleService();

    private ApolloToggleService() {
    }

    public static ApolloToggleService getInstance() { return instance; }

    public IToggle subscribe(String name, Function1<IToggle, Unit> listener) {
        return ToggleService.getInstance().getToggle(name, listener);
    }
}
