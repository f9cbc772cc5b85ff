/*
 * Tracks instance infos as keys of a fixed-size cache map, each mapped to the shared PRESENT
 * marker so the map works as a set.
 */
package com.didi.drn.instancepool

import com.didi.drn.datamodel.BundleKey
import com.didi.drn.datamodel.DRNInstanceInfo
import com.didi.drn.util.FixedSizeCacheMap
import com.facebook.react.ReactInstanceManager

class ReactInstanceCachePool(private val maxSize: Int) : FixedSizeCacheMap<DRNInstanceInfo, Any>(maxSize) {

    fun cacheReactInstance(instance: DRNInstanceInfo) {
        put(instance, DRNInstanceCacheManager.PRESENT)
    }

    fun acquireReactInstance(key: BundleKey): ReactInstanceManager? {
        return null
    }
}
