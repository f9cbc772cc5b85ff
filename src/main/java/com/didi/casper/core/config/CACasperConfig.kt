/*
 * Bundles the context with the network and cache settings, and puts the disk cache in the app
 * cache directory by default.
 */
package com.didi.casper.core.config

import android.content.Context
import com.didi.casper.core.base.util.CACasperUtil

class CACasperConfig(val context: Context,
    val netConfig: CACasperNetConfig = CACasperNetConfig(),
    val cacheConfig: CACasperCacheConfig = CACasperCacheConfig(diskCachePath = context.cacheDir.absolutePath) //默认缓存目录
) {
    init {
        // Building the config sets up CACasperUtil with the application context.
        CACasperUtil.init(context.applicationContext)
    }
}
