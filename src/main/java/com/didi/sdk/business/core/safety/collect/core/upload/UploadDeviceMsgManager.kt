/*
 * Turns a ReportMsg into JSON, Base64-encodes those bytes and wraps the result as the single
 * "param" field of a JSON body. It then posts that body asynchronously through a Retrofit service
 * shared across calls. The outcome is only logged under "SafetyCollect" with the caller's tag, so
 * callers get no result back.
 */
package com.didi.sdk.business.core.safety.collect.core.upload

import android.util.Base64
import com.didi.sdk.business.api.a
import com.didi.sdk.business.core.safety.collect.model.ReportMsg
import com.didi.sdk.business.core.safety.net.ApiResult
import com.didi.sdk.business.core.safety.net.AppService
import com.didi.sdk.business.core.safety.net.RetrofitWrapperNode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object UploadDeviceMsgManager {

    /**
     * Runs once, when the object is first used, and every later upload reuses the same service.
     */
    private val mApiService =
        RetrofitWrapperNode.getInstance().createRabit(AppService::class.java)

    fun upload(tag: String, reportMsg: ReportMsg) {
        val json = Gson().toJson(reportMsg)
        val bytes = json.toByteArray()
        // NO_WRAP keeps the Base64 text on one line, so it goes into the JSON string as is.
        val base64Str = Base64.encodeToString(bytes, Base64.NO_WRAP)
        val params = mapOf(
            "param" to (base64Str ?: "")
        )
        val mediaType = "application/json".toMediaTypeOrNull()
        // Using the explicit Map<String, String> type gives a body of the form
        // {"param":"<base64>"}.
        val requestBody = Gson().toJson(params, object : TypeToken<Map<String, String>>() {}.type)
            .toRequestBody(mediaType)
        // enqueue sends the call off the calling thread, so upload returns before the server
        // answers.
        mApiService.uploadDeviceReportMsg(requestBody)
            .enqueue(object : Callback<ApiResult<Void>> {
                override fun onResponse(
                    call: Call<ApiResult<Void>>,
                    response: Response<ApiResult<Void>>
                ) {
                    // Counts as success only when a body was parsed and its errno is 0. A missing
                    // body falls through and logs errno=null.
                    if (response.body()?.errno == 0) {
                        a.fourzmyuyx().fourwfuufsgu(
                            "SafetyCollect",
                            "$tag, upload success"
                        )
                    } else {
                        a.fourzmyuyx().fourwfuufsgu(
                            "SafetyCollect",
                            "$tag, upload fail, errno=${
                                response.body()?.errno
                            }, errmsg=${
                                response.body()?.errmsg
                            }"
                        )
                    }
                }

                // Called when no usable HTTP response arrives, for example on a network error.
                override fun onFailure(call: Call<ApiResult<Void>>, t: Throwable) {
                    a.fourzmyuyx().fourwfuufsgu(
                        "SafetyCollect",
                        "$tag, upload fail, ${t.message}"
                    )
                }
            })
    }
}
