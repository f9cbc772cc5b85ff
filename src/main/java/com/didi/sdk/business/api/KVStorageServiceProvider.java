package com.didi.sdk.business.api;

/** The key-value storage service's contract. */
public interface KVStorageServiceProvider {

    Storage getStorage(String name);

    /** One named key-value store. */
    interface Storage {
        boolean getBoolean(String key, boolean def);

        boolean getBoolean(String key);

        void putBoolean(String key, boolean value);

        String getString(String key, String def);

        void putString(String key, String value);

        void remove(String key);

        void clear();
    }

    /** A store as the storage factory creates it. */
    interface KVStorage extends Storage {
    }
}
