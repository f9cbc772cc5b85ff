package com.didi.sdk.foundation.drn.util

import com.facebook.react.bridge.WritableMap

/** Bridge maps as plain maps (for logging). */
object DRNMapConverter {
    @JvmStatic
    fun toMap(map: WritableMap): Map<String, Any?> = map.toHashMap()
}
