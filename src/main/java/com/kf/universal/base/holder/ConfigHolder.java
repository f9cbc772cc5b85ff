/*
 * Keeps one process-wide ParamsProvider in a static field; getConfig returns null until setConfig
 * runs, and each set replaces the previous value.
 */
package com.kf.universal.base.holder;

import com.kf.universal.base.commonparams.provider.ParamsProvider;

public class ConfigHolder {

    private static ParamsProvider config;

    public static ParamsProvider getConfig() {
        return config;
    }

    public static void setConfig(ParamsProvider config) {
        ConfigHolder.config = config;
    }
}
