package com.kf.universal.base.holder;

import com.kf.universal.base.commonparams.provider.CommonParamsProvider;

/**
 * Process-wide static slot for the params provider. It is null until setConfig is called, and the
 * last call wins.
 */
public class ConfigHolder {

    private static CommonParamsProvider config;

    public static CommonParamsProvider getConfig() {
        return config;
    }

    public static void setConfig(CommonParamsProvider config) {
        ConfigHolder.config = config;
    }
}
