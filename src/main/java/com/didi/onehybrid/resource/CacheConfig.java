/*
 * Holds four cache flags set through a fluent Builder: force network, store response, read cache
 * and preload. Forcing the network defaults to false and the other three default to true.
 */
package com.didi.onehybrid.resource;

@Deprecated
public class CacheConfig {

    private boolean forceNetwork = false;
    private boolean storeResponse = true;
    private boolean readCache = true;
    private boolean preload = true;

    public boolean getForceNetwork() {
        return forceNetwork;
    }

    public boolean getStoreResponse() {
        return storeResponse;
    }

    public boolean getReadCache() {
        return readCache;
    }

    public boolean getPreload() {
        return preload;
    }

    public static class Builder {

        private CacheConfig config;

        public Builder() {
            config = new CacheConfig();
        }

        public CacheConfig.Builder setForceNetwork(boolean forceNetwork) {
            config.forceNetwork = forceNetwork;
            return this;
        }

        public CacheConfig.Builder setStoreResponse(boolean storeResponse) {
            config.storeResponse = storeResponse;
            return this;
        }

        public CacheConfig.Builder setReadCache(boolean readCache) {
            config.readCache = readCache;
            return this;
        }

        public CacheConfig.Builder setPreload(boolean preload) {
            config.preload = preload;
            return this;
        }

        /**
         * Returns the same instance the setters changed, so calling a setter after build also
         * changes any config already returned.
         */
        public CacheConfig build() {
            return config;
        }
    }
}
