// Stand-in for the VDR engine's remote config: no config server, the engine's defaults.
package com.didi.flp.utils;

public final class ApolloProxy {
    private static final ApolloProxy instance = new ApolloProxy();
    private final Config config = new Config();

    public static ApolloProxy getInstance() { return instance; }

    public Config getConfig() { return config; }

    public static final class Config {
        public boolean isUseGnss() { return false; }

        public int getFusionVersion() { return 0; }

        public boolean is84() { return false; }
    }
}
