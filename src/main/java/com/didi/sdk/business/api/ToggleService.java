package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.ApolloSdk;
import com.didichuxing.apollo.sdk.Experiment;
import com.didichuxing.apollo.sdk.IToggle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The app's remote toggles. */
public final class ToggleService {
    private static final ToggleService instance = new ToggleService();

    private ToggleService() {
    }

    public static ToggleService getInstance() { return instance; }

    public ToggleApi.Toggle getToggle(String name) {
        final IToggle t = ApolloSdk.getToggle(name);
        return new ToggleApi.Toggle() {
            @Override public boolean isAllowed() { return t.isAllowed(); }

            @Override public boolean allow() { return t.allow(); }

            @Override public boolean isEnable() { return t.isEnabled(); }

            @Override public Experiment getExperiment() { return t.getExperiment(); }

            @Override public Experiment getConfig() { return t.getConfig(); }
        };
    }

    /** The named toggle now; the callback gets it again each time the toggles are loaded anew. */
    public IToggle getToggle(final String name, final Function1<IToggle, Unit> onChanged) {
        ApolloSdk.addStateListener(() -> onChanged.invoke(ApolloSdk.getToggle(name)));
        return ApolloSdk.getToggle(name);
    }
}
