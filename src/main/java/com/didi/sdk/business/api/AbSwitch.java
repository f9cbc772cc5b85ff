package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.ApolloSdk;
import com.didichuxing.apollo.sdk.IToggle;

/** The remote switches (the toggle SDK). */
public final class AbSwitch {
    private static final AbSwitch instance = new AbSwitch();

    private AbSwitch() {
    }

    public static AbSwitch get() { return instance; }

    public IToggle getToggle(String name, boolean defaultStatus) {
        return ApolloSdk.getToggle(name, defaultStatus);
    }
}
