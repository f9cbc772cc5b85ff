package com.didi.sdk.business.api.upgrade;

/** What the upgrade service asks the app: its host and its loading dialog. */
public interface UpgradeConfig {
    String getHost();

    LoadingDialogFactory getCustomLoadingDialogFactory();
}
