// Stand-in for the VDR engine's remote config: no config server, its values come from the toggle
// stand-in's "flp_vdr_config" toggle (params use_gnss, fusion_version, is_84); the engine's defaults
// when that toggle lacks them.
package com.didi.flp.utils;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.Experiment;

public final class ApolloProxy {
    private static final ApolloProxy instance = new ApolloProxy();
    private final Config config = new Config();

    public static ApolloProxy getInstance() { return instance; }

    public Config getConfig() { return config; }

    public static final class Config {
        private static Experiment params() { return Apollo.getToggle("flp_vdr_config").getExperiment(); }

        public boolean isUseGnss() { return params().getParam("use_gnss", false); }

        public int getFusionVersion() { return params().getInt("fusion_version", 0); }

        public boolean is84() { return params().getParam("is_84", false); }
    }
}
