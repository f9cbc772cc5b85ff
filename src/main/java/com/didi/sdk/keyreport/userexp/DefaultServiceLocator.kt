/*
 * Builds the default user-participation repository: each call obtains a PoiApi client from
 * NetworkParameter.getRpcService for a fixed base address and wraps it in a new UserEXPRepository.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.NetworkParameter
import com.didi.sdk.keyreport.tools.PoiApi
import com.didi.sdk.keyreport.userexp.repository.UserEXPRepository

/**
 * 默认服务定位器实现
 */
class DefaultServiceLocator : UserParticipationServiceLocator() {
    
    override fun getUserParticipationServiceLocator(context: Context): UserEXPRepository {
        val poiApi: PoiApi = NetworkParameter.getRpcService(
            context,
            PoiApi::class.java,
            "https://map-poi.example"
        )
        // Every call creates a new repository, so callers wanting one shared instance must keep
        // the result.
        return UserEXPRepository(poiApi)
    }
}
