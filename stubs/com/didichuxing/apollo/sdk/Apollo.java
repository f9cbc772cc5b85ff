// Stand-in for the remote-config (toggle) SDK under its short name: the same local toggles as ApolloSdk.
package com.didichuxing.apollo.sdk;

public final class Apollo {
    private Apollo() {}

    public static Toggle getToggle(String name) { return ApolloSdk.getToggle(name); }

    public static Toggle getToggle(String name, boolean defaultStatus) { return ApolloSdk.getToggle(name, defaultStatus); }
}
