// Stand-in for the upgrade SDK and its upgrade server (https://apm.driver-app.example): it keeps the
// config it was set up with; the server answers that there is no new version.
package com.didi.sdk.business.api;

import com.didi.sdk.business.api.upgrade.UpgradeConfig;

public final class UpgradeService {
    private static final UpgradeService instance = new UpgradeService();
    private UpgradeConfig config;

    private UpgradeService() {
    }

    public static UpgradeService getInstance() { return instance; }

    public void init(UpgradeConfig config) {
        this.config = config;
        ApiLogger.getInstance().info("UpgradeService", "upgrade check at " + config.getHost() + ": no new version");
    }

    public UpgradeConfig getConfig() { return config; }
}
