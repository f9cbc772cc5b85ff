package com.didi.sdk.walknavigationline.model

/** A point of a walking line: latitude and longitude in degrees. */
data class DoubleGeo(val lat: Double, val lng: Double)
