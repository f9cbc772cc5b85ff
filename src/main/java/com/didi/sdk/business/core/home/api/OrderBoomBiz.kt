/*
 * Sends the three order-boom network calls: chart data for the current city, the privilege list
 * for a date and time range, and a reminder registration for that date and range. Each suspend
 * method builds a NetRequest with RequestBuilder2 from an api name, its own params, the current
 * city id and the shared common params. It then passes the request to the NetClient singleton
 * together with the caller's callback. The class keeps no state between calls, so the methods can
 * be called in any order.
 */
package com.didi.sdk.business.core.home.api

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeChartResponse
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.PushUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Has no fields, so every call reads the city id and common params fresh from their singletons.
 */
class OrderBoomBiz {

    /**
     * 大单特权图表数据拉取 ： 请求参数 city_id
     */
    suspend fun requestPrivilegeChart(callback: NetRequestCallback<PrivilegeChartResponse>) {
        // Request assembly and send run on the IO dispatcher, not on the caller's context; results
        // reach the caller only through callback.
        withContext(Dispatchers.IO) {
            // The city id is read when the request is built, so a location change between two
            // calls gives them different city_id values.
            val request = NetRequest.RequestBuilder2()
                    .setApi("dOrderBoom")
                    .addParam("city_id", LocationService.getInstance().getCityId())
                    .addParams(RequestEnvService.getInstance().getCommonParams())
                    .build()
            // Nothing is returned; success and failure are both left to the callback.
            NetClient.getInstance().send(request, callback)
        }
    }

    /**
     * 大单特权列表数据拉取 ： 请求参数 boom_date:日期 和 boom_range:时间段
     *
     */
    suspend fun requestPrivilegeList(boomDate: String, boomRange: String, callback: NetRequestCallback<PrivilegeListResponse>) {
        withContext(Dispatchers.IO) {
            // boomDate and boomRange are added as given, with no check here, so an empty value is
            // sent unchanged.
            val request = NetRequest.RequestBuilder2()
                    .setApi("dOrderBoomPrivilege")
                    .addParam("boom_date", boomDate)
                    .addParam("boom_range", boomRange)
                    .addParam("city_id", LocationService.getInstance().getCityId())
                    .addParams(RequestEnvService.getInstance().getCommonParams())
                    .build()
            NetClient.getInstance().send(request, callback)
        }
    }

    /**
     * 添加提醒
     */
    suspend fun requestAddNotice(boomDate: String, boomRange: String, callback: NetRequestCallback<BaseNetResponse>) {
        withContext(Dispatchers.IO) {
            // The push permission is sampled once per call, so a setting changed after this line
            // is not reflected in this request.
            val isAllowOutPush = if (PushUtil.isOutPushAllowed()) 1 else 0
            val request = NetRequest.RequestBuilder2()
                    .setApi("dOrderBoomNotice")
                    .addParam("is_allow_out_push", isAllowOutPush)//1允许外推 0不允许外推
                    .addParam("boom_date", boomDate)
                    .addParam("boom_range", boomRange)
                    .addParam("city_id", LocationService.getInstance().getCityId())
                    .addParams(RequestEnvService.getInstance().getCommonParams())
                    .build()
            NetClient.getInstance().send(request, callback)
        }
    }
}
