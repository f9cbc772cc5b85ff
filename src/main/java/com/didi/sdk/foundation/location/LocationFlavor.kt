/*
 * Resolves the city id for the current location by posting the device id and current city id, plus
 * coordinates when the city switch allows, to the host and path given in the cached city info. The
 * reply's city id comes from its data section, or from the root-level id if that is empty. An
 * empty id or "0" reports failure. Otherwise the caller is either asked to retry or gets the
 * result cached and retry declined, and onSuccess fires in both cases.
 */
package com.didi.sdk.foundation.location

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.CityConfig
import com.didi.sdk.business.api.DeviceInfo
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.LocationServiceProvider
import com.didi.sdk.foundation.location.model.NGeoReverseResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallbackAdapter
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.StringUtils

class LocationFlavor {

    companion object {
        @JvmStatic
        fun updateCityId(callback: LocationServiceProvider.GetCityIdCallback, retryCallback: RetryCallback, retryCount: Int) {
            // With no cached city info, it returns without calling either callback, so the caller
            // gets no result.
            val locationInfo = LocationService.instance().cityInfo() ?: return

            val cityInfo = locationInfo.data()?.cityInfo()
            // Missing city info gives an empty path and host and needCounty false, and the request
            // is still sent.
            val path = cityInfo?.path() ?: ""
            val host = cityInfo?.host() ?: ""
            val needCounty = cityInfo?.needCounty() ?: false
            val builder = NetRequest.Builder()
                    .method(NetRequestType.POST)
                    .path(path)
                    .host(host)
                    .param("ddfp", DeviceInfo.instance().deviceId())
                    .param("city_id", LocationService.instance().cityId())

            // Coordinates are sent only when the switch is on and a location exists; otherwise
            // only the device id and city id go out.
            if (CityConfig.instance().switchs().enabled()) {
                //使用经纬度
                val latLng = LocationService.instance().latLng()
                if (latLng != null) {
                    ApiLogger.instance().info("反解城市id，账户已准入 -> 添加经纬度")
                    // 开关和需要字段同时开启才获取是否需要区县
                    needCounty.takeIf { it }?.let { builder.param("is_need_county", 1) }
                    builder.param("lat", latLng.lat).param("lng", latLng.lng)
                } else {
                    ApiLogger.instance().info("反解城市id，账户已准入 -> 添加经纬度失败")
                }

            } else {
                ApiLogger.instance().info("反解城市id，账户未准入 -> 不添加经纬度")
            }

            val request: NetRequest = builder.build()
            NetClient.instance().send(request, object : NetRequestCallbackAdapter<NGeoReverseResponse>() {

                override fun onReceiveResponse(id: String?, result: NGeoReverseResponse?) {
                    handleResponse(id, result)
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    callback.onFail()
                }

                private fun handleResponse(s: String?, response: NGeoReverseResponse?) {
                    // A null body or any nonzero errno fails without telling retryCallback
                    // anything.
                    if (response == null || response.errno != 0) {
                        callback.onFail()
                        return
                    }

                    val geoReverseData = response.data
                    // Example: an empty data cityId with a root id of "5" yields "5".
                    var cityId = if (!StringUtils.isEmpty(geoReverseData?.cityId())) {
                        geoReverseData?.cityId()
                    } else {
                        response.rootCityId()
                    }

                    if (StringUtils.isEmpty(cityId) || cityId == "0") {
                        callback.onFail()
                    } else {
                        // Example: maxRetry 3, retryCount 1 and an id differing from noRetryCode
                        // requests a retry and skips the cache, yet onSuccess below still receives
                        // this id.
                        if (CityConfig.instance().maxRetry() > 0 && (cityId != CityConfig.instance().noRetryCode()) && retryCount > 0) {
                            retryCallback.onRetryRequestGeo(true)
                        } else {
                            var cityName = response.cityName()
                            // The district falls back from data to the root level in the same way
                            // as the city id.
                            var district = if (!StringUtils.isEmpty(geoReverseData?.district())) {
                                geoReverseData?.district()
                            } else {
                                response.rootDistrict()
                            }

                            var province = response.province()
                            var country = response.country()
                            var address = geoReverseData?.address()

                            CityCache.instance().save(cityName, cityId!!, district, province, country, address)
                            retryCallback.onRetryRequestGeo(false)
                        }
                        // Reached after both the retry and cache branches.
                        callback.onSuccess(cityId!!)
                    }
                }
            })
        }
    }


    /**
     * @param isRetry 是否需要重玩请求
     */
    public interface RetryCallback {
        /**
         * true means the caller should send the request again; false means the result was already
         * cached.
         */
        fun onRetryRequestGeo(isRetry: Boolean)
    }
}
