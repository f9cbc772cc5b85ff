/*
 * Holds the cache settings: the disk path, memory and disk limits, and optional cache
 * implementation classes. The limits default to values read from SdkConfigStore when the object is
 * built. Two debug switches are stored in DebugPrefs and only take effect in debug mode.
 */
package com.didi.casper.core.config

import com.didi.casper.core.base.util.CACasperUtil
import com.didi.casper.core.loader.protocol.CALoaderDiskCacheProtocol
import com.didi.casper.core.loader.protocol.CALoaderMemoryCacheProtocol
import com.didi.casper.core.util.DebugPrefs
import com.didi.casper.core.util.SdkConfigStore

class CACasperCacheConfig(
        val diskCachePath: String,
        val maxMemoryCount: Int = SdkConfigStore.getInt("casper_sdk_config_new", "cache_max_memory_count", 200),
        val maxDiskSize: Int = SdkConfigStore.getInt("casper_sdk_config_new", "cache_max_disk_size", 200),
        val maxDiskAge: Long = SdkConfigStore.getInt("casper_sdk_config_new", "cache_disk_age", 30) * 24 * 60 * 60 * 1000L,
        val memoryCacheClass: Class<out CALoaderMemoryCacheProtocol>? = null,
        val diskCacheClass: Class<out CALoaderDiskCacheProtocol>? = null) {

    //不使用cache的开关，仅在 debug 下生效
    var ignoreCache: Boolean
        get() = if (CACasperUtil.isDebug(CACasperUtil.getContext())) {
            DebugPrefs.instance.getBoolean("ca_debug_ignore_cache", false)
        } else {
            // Outside debug mode the getter returns false whatever was stored.
            false
        }
        set(ignoreCache) {
            // The setter writes even outside debug mode, but the value is only read back in debug
            // mode.
            DebugPrefs.instance.putBoolean("ca_debug_ignore_cache", ignoreCache)
        }

    //不使用ViewCache的开关，仅在 debug 下生效
    var ignoreViewCache: Boolean
        get() = if (CACasperUtil.isDebug(CACasperUtil.getContext())) {
            // Unlike ignoreCache, an unset flag defaults to true, so debug builds skip the view
            // cache until the flag is turned off.
            DebugPrefs.instance.getBoolean("ca_debug_global_ignore_view_cache", true)
        } else {
            false
        }
        set(ignoreViewCache) {
            DebugPrefs.instance.putBoolean("ca_debug_global_ignore_view_cache", ignoreViewCache)
        }

}
