package com.didi.sdk.foundation.location.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** The server's answer to a reverse-geocoding (city of a position) request. */
class NGeoReverseResponse : BaseNetResponse() {
    var data: Data? = null

    @SerializedName("city_id")
    private var cityId: String? = null

    @SerializedName("city_name")
    private var cityName: String? = null
    private var district: String? = null
    private var province: String? = null
    private var country: String? = null

    fun rootCityId(): String? = cityId
    fun cityName(): String? = cityName
    fun rootDistrict(): String? = district
    fun province(): String? = province
    fun country(): String? = country

    class Data {
        @SerializedName("city_id")
        private var cityId: String? = null
        private var district: String? = null
        private var address: String? = null

        fun cityId(): String? = cityId
        fun district(): String? = district
        fun address(): String? = address
    }
}
