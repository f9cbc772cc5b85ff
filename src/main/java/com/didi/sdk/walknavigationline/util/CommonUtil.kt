/*
 * Converts LatLng points from the com.didi.map.outer model into the com.didi.common.map model,
 * copying latitude and longitude.
 */
package com.didi.sdk.walknavigationline.util

import com.didi.common.map.model.LatLng

class CommonUtil {
    companion object {

        fun convertToCommonLatLng(latLng: com.didi.map.outer.model.LatLng): LatLng {
            return LatLng(latLng.latitude, latLng.longitude)
        }

        /**
         * Builds a new list in input order; an empty input gives an empty list.
         */
        fun convertToCommonLatLngs(latLngs: List<com.didi.map.outer.model.LatLng>): List<LatLng> {
            val list = mutableListOf<LatLng>()
            for (latlng in latLngs) {
                list.add(convertToCommonLatLng(latlng))
            }
            return list
        }

    }
}
