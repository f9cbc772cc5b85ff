// Stand-in for the upgrade SDK's config provider: no config is registered with it, so it answers null.
package com.didi.sdk.business.api;

import android.app.Application;
import com.didi.sdk.business.api.upgrade.UpgradeConfig;

public final class UpgradeConfigProvider {
    private static final UpgradeConfigProvider instance = new UpgradeConfigProvider();

    private UpgradeConfigProvider() {
    }

    public static UpgradeConfigProvider getInstance() { return instance; }

    public UpgradeConfig getUpgradeConfig(Application app) { return null; }
}
