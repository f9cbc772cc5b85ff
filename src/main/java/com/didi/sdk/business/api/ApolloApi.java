package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.IToggle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The remote toggles, as ToggleService gives them. */
public final class ApolloApi {
    private static final ApolloApi instance = new ApolloApi();

    private ApolloApi() {
    }

    public static ApolloApi getInstance() { return instance; }

    public IToggle getToggle(String name, Function1<IToggle, Unit> onChanged) {
        return ToggleService.getInstance().getToggle(name, onChanged);
    }
}
