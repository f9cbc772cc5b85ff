/*
 * Callback for location updates or errors; both arguments are nullable.
 */
package com.didichuxing.bigdata.dp.locsdk.common

interface DLocationListener {
    // 定位结果返回
    fun onLocationChanged(location: DLocation?)
    // 定位错误返回
    fun onLocationError(error: DLocationError?)
}
