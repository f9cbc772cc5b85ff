package com.didi.sdk.business.api;

import android.app.Application;

/** How the key-value stores are made: storage type 2 is MMKV, any other SharedPreferences. */
public final class KVStorageConfig {
    private final Application app;
    private final boolean debuggable;
    private final int storageType;
    private final boolean spDelegate;

    public KVStorageConfig(Application app, boolean debuggable, int storageType, boolean spDelegate) {
        this.app = app;
        this.debuggable = debuggable;
        this.storageType = storageType;
        this.spDelegate = spDelegate;
    }

    public Application getApp() { return app; }

    public boolean isDebuggable() { return debuggable; }

    public int getStorageType() { return storageType; }

    public boolean isSPDelegate() { return spDelegate; }
}
