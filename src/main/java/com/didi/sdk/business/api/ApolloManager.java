package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.ApolloSdk;

/** Starts and refreshes the remote toggles. */
public final class ApolloManager {
    private static final ApolloManager instance = new ApolloManager();
    private ApolloConfig config;

    private ApolloManager() {
    }

    public static ApolloManager getInstance() { return instance; }

    public void init(ApolloConfig config) {
        this.config = config;
        ApolloSdk.reload();
    }

    public ApolloConfig getConfig() { return config; }

    /** Loads the toggles again, with the current driver parameters. */
    public void refresh() {
        ApiLogger.getInstance().info("ApolloManager", "refresh toggles, params=" + (config == null ? null : config.getParams()));
        ApolloSdk.reload();
    }
}
