package com.didi.sdk.foundation.location

/** The last city the server resolved for the driver's position. */
class CityCache private constructor() {
    @Volatile
    var cityName: String? = null
        private set
    @Volatile
    var cityId: String? = null
        private set
    var district: String? = null
        private set
    var province: String? = null
        private set
    var country: String? = null
        private set
    var address: String? = null
        private set

    @Synchronized
    fun save(cityName: String?, cityId: String, district: String?, province: String?, country: String?, address: String?) {
        this.cityName = cityName
        this.cityId = cityId
        this.district = district
        this.province = province
        this.country = country
        this.address = address
    }

    companion object {
        private val instance = CityCache()

        @JvmStatic
        fun instance(): CityCache = instance
    }
}
