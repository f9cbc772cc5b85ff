/*
 * Keeps two process-wide pools behind one singleton. cacheReactInstance forwards instance info
 * into a cache map sized for five entries. releasePrepareReactInstance and
 * getCachedReactInstanceIfExist hand ReactHost objects back to, and take them from, the prepare
 * pool.
 */
package com.didi.drn.instancepool

import com.didi.drn.core.DRNInstanceConfig
import com.didi.drn.datamodel.DRNInstanceInfo
import com.didi.drn.datamodel.DRNInstanceState
import com.didi.drn.impl.PrepareReactInstancePool
import com.didi.drn.util.DRNLog
import com.facebook.react.ReactHost

object DRNInstanceCacheManager {

    private var TAG = "DRNInstanceCacheManager"

    internal val PRESENT = Any()


    private val sReactInstanceCachePool = ReactInstanceCachePool(5)

    private val sPrepareReactInstancePool = PrepareReactInstancePool()

    fun cacheReactInstance( instance: DRNInstanceInfo){
        sReactInstanceCachePool.cacheReactInstance(instance)
    }

    fun releasePrepareReactInstance(instance: ReactHost){
        sPrepareReactInstancePool.releasePrepareReactInstance(instance)
    }

    fun getCachedReactInstanceIfExist(info: DRNInstanceInfo): ReactHost?{
        // Only MULTI_MODULE mode draws a prepared host from the pool. Every other load mode gets
        // null, so no cached host is handed out.
        return when(info.config.loadMode){
            DRNInstanceConfig.DRNInstanceLoadMode.MULTI_MODULE ->{
                val prepareReactInstance =  sPrepareReactInstancePool.getPrepareReactInstance()
                if (prepareReactInstance != null) {
                    // The container hears PRELOAD only when a prepared host was found. A null
                    // container skips the notice.
                    info.container?.onEngineState(DRNInstanceState.PRELOAD)
                }
                DRNLog.i(TAG, "return prepare ReactInstance, $prepareReactInstance")
                prepareReactInstance
            }
            else ->{
                null
            }
        }
    }
}
