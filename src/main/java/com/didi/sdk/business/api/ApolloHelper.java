package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.ApolloSdk;
import com.didichuxing.apollo.sdk.Toggle;

/** Remote toggles by name, for callers that read a toggle and its experiment params. */
public final class ApolloHelper {
    private static final ApolloHelper instance = new ApolloHelper();

    public static ApolloHelper getInstance() { return instance; }

    public Toggle getToggle(String name) { return ApolloSdk.getToggle(name); }
}
