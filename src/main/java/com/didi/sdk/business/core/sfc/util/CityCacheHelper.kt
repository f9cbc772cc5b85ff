package com.didi.sdk.business.core.sfc.util

import com.didi.sdk.business.core.sfc.home.model.Address

/** The cities SFC pages pick from, kept until the next refresh. */
object CityCacheHelper {
    @Volatile
    var cities: List<Address>? = null

    /** Drops the kept cities, so the next page that needs them loads them again. */
    fun refresh() {
        cities = null
    }
}
