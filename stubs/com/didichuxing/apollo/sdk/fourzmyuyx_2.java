// Stand-in for the remote-config (toggle) SDK under its obfuscated name: the same toggles as ApolloSdk.getToggle.
package com.didichuxing.apollo.sdk;

public final class fourzmyuyx_2 {
    private fourzmyuyx_2() {
    }

    /** The named toggle, read from the local toggle setting. */
    public static fourizewzdbxk fourzmyuyx(String name) {
        return new fourizewzdbxk(ApolloSdk.getToggle(name));
    }
}
