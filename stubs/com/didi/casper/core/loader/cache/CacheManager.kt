// Stand-in for the Casper card engine: its local card cache (nothing cached here).
package com.didi.casper.core.loader.cache

object CacheManager {
    @Volatile
    var initialized = false
        private set

    fun initialize() {
        initialized = true
    }
}
