package com.didi.sdk.business.api;

import android.app.Application;
import com.didi.sdk.business.api.upgrade.UpgradeConfig;

/** A ready-made upgrade config; the app registers none, so this answers null and UpgradeInitHelper builds its own. */
public final class UpgradeConfigProvider {
    private static final UpgradeConfigProvider instance = new UpgradeConfigProvider();

    private UpgradeConfigProvider() {
    }

    public static UpgradeConfigProvider getInstance() { return instance; }

    public UpgradeConfig getUpgradeConfig(Application app) { return null; }
}
