package com.didi.sdk.business.api.upgrade;

/** The upgrade service's default config: no host and no custom loading dialog. */
public class SimpleUpgradeConfigAdapter implements UpgradeConfig {
    @Override
    public String getHost() { return ""; }

    @Override
    public LoadingDialogFactory getCustomLoadingDialogFactory() { return null; }
}
