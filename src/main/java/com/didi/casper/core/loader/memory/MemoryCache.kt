/*
 * Contract for a string key-value memory cache configured through a replaceable CacheConfig.
 */
package com.didi.casper.core.loader.memory

import com.didi.casper.core.config.CacheConfig

interface MemoryCache {
    var config: CacheConfig
    fun get(key: String): String?
    fun save(key: String, value: String)
    fun remove(key: String)
    fun clear()
    fun size(): Int
}
