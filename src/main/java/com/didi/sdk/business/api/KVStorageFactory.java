package com.didi.sdk.business.api;

/** The key-value storage service under the name some callers use. */
public final class KVStorageFactory {
    private KVStorageFactory() {
    }

    public static KVStorageServiceProvider getInstance() { return KVStorageService.getInstance(); }
}
