/*
 * Holds JS file paths in memory as an LRU map from cache key to path, bounded by entry count; the
 * loader cache uses it by default.
 */
package com.didi.casper.core.loader.cache

import androidx.collection.LruCache
import com.didi.casper.core.config.CACasperCacheConfig
import com.didi.casper.core.loader.protocol.CALoaderMemoryCacheProtocol

class CALoaderMemoryCache(override var config: CACasperCacheConfig) : CALoaderMemoryCacheProtocol {
    // Falls back to 200 entries when the configured count is below 1
    private val cache = LruCache<String, String>(if (config.maxMemoryCount < 1) 200 else config.maxMemoryCount)

    override fun get(key: String): String? {
        return cache[key]
    }

    override fun save(key: String, value: String) {
        // A duplicate key replaces its path; when full, the least recently used entry is evicted.
        cache.put(key, value)
    }

    override fun remove(key: String) {
        cache.remove(key)
    }

    override fun clear() {
        cache.evictAll()
    }

    override fun size(): Int {
        return cache.size()
    }

}
