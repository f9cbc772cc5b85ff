package com.didi.sdk.business.core.safety.net

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The safety server's API. */
interface AppService {
    @POST("safety/collect/uploadDeviceReportMsg")
    fun uploadDeviceReportMsg(@Body body: RequestBody): Call<ApiResult<Void>>
}
