/*
 * Gives the great-circle distance in meters between two points by the haversine formula on a
 * sphere of radius 6371 km, for either DoubleGeo or common-map LatLng inputs; both overloads share
 * the degree-to-radian helper and return 0.0 when either point is null.
 */
package com.didi.sdk.walknavigationline.util

import com.didi.common.map.model.LatLng
import com.didi.sdk.walknavigationline.model.DoubleGeo
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object DistanceUtil {

    /**
     * 计算经纬度距离 单位:m 采用hervesine公式 d = 2 * r * asin(sqrt(sin²(b/2) + sin²(l/2)coslatAcoslatB))
     */
    fun distanceBetween(point1: DoubleGeo?, point2: DoubleGeo?): Double {
        if (point1 == null || point2 == null) return 0.0
        // Coordinates are narrowed to Float before use, so this overload works from
        // single-precision values, while the LatLng overload uses the doubles directly.
        val dLat = rad(
            point2.lat.toFloat().toDouble() - point1.lat.toFloat().toDouble()
        )
        val dLon = rad(
            point2.lng.toFloat().toDouble() - point1.lng.toFloat().toDouble()
        )
        val lat1 = rad(point1.lat.toFloat().toDouble())
        val lat2 = rad(point2.lat.toFloat().toDouble())
        val a = sin(dLat / 2) * sin(dLat / 2) + (sin(dLon / 2)
                * sin(dLon / 2) * cos(lat1) * cos(lat2))
        // c is the central angle in radians; times 6371 and 1000 gives meters, so one degree of
        // latitude comes to about 111195 m.
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        return 6371 * c * 1000
    }

    /**
     * 计算经纬度距离 单位:m 采用hervesine公式 d = 2 * r * asin(sqrt(sin²(b/2) + sin²(l/2)coslatAcoslatB))
     */
    fun distanceBetween(point1: LatLng?, point2: LatLng?): Double {
        if (point1 == null || point2 == null) return 0.0
        val dLat = rad(point2.latitude - point1.latitude)
        val dLon = rad(point2.longitude - point1.longitude)
        val lat1 = rad(point1.latitude)
        val lat2 = rad(point2.latitude)
        val a = sin(dLat / 2) * sin(dLat / 2) +
                sin(dLon / 2) * sin(dLon / 2) * cos(lat1) * cos(lat2)
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        return 6371 * c * 1000
    }

    // 角度转弧度
    private fun rad(d: Double): Double {
        return d * Math.PI / 180.0
    }
}
