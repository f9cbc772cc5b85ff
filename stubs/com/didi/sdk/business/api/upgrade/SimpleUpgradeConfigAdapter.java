// Stand-in for the upgrade SDK's default config: no host and no custom loading dialog.
package com.didi.sdk.business.api.upgrade;

public class SimpleUpgradeConfigAdapter implements UpgradeConfig {
    @Override
    public String getHost() { return ""; }

    @Override
    public LoadingDialogFactory getCustomLoadingDialogFactory() { return null; }
}
