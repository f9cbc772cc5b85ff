/*
 * Builds the default car-circle repository: each call obtains a CarCircleApi client from
 * NetworkParameter.getCarCircleService for a fixed base address and wraps it in a new
 * UserExpCarCircleRepository.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.NetworkParameter
import com.didi.sdk.keyreport.tools.CarCircleApi
import com.didi.sdk.keyreport.userexp.repository.UserExpCarCircleRepository

/**
 * 车友圈默认服务定位器实现
 */
class CarCircleServiceLocator : UserExpCarCircleServiceLocator() {
    
    override fun getCarCircleServiceLocator(context: Context): UserExpCarCircleRepository {
        val carCircleApi: CarCircleApi = NetworkParameter.getCarCircleService(
            context,
            CarCircleApi::class.java,
            "https://lambda.example/"
        )
        // Nothing is cached here, so every call yields a separate repository around the client
        // just obtained.
        return UserExpCarCircleRepository(carCircleApi)
    }
}
