package com.didi.sdk.business.api;

import com.didi.sdk.foundation.storage.core.kvfactory.StorageFactory;

/** Creates the app's key-value stores through the storage factory. */
public final class KVStorageService implements KVStorageServiceProvider {
    private static final KVStorageService instance = new KVStorageService();
    private final StorageFactory factory = new StorageFactory();

    private KVStorageService() {
    }

    public static KVStorageService getInstance() { return instance; }

    public KVStorageServiceProvider.KVStorage createKVStorage(String name) { return factory.create(name); }

    @Override
    public Storage getStorage(String name) { return createKVStorage(name); }

    public static KVStorageServiceProvider getProvider() { return instance; }
}
