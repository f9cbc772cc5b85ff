package com.didi.sdk.business.api;

/** The app's service providers. */
public final class ServiceFactory {
    private ServiceFactory() {
    }

    public static KVStorageServiceProvider getKVStorageServiceProvider() { return KVStorageFactory.getInstance(); }
}
