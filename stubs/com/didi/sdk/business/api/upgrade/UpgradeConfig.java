// Stand-in for the upgrade SDK's config type (the upgrade SDK is a separate program).
package com.didi.sdk.business.api.upgrade;

public interface UpgradeConfig {
    String getHost();

    LoadingDialogFactory getCustomLoadingDialogFactory();
}
