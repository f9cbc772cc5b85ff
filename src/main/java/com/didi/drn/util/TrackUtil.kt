package com.didi.drn.util

import com.didi.crossplatform.track.PTracker

/** Builds the trackers and timing items of a page load. */
object TrackUtil {
    @JvmStatic
    fun createTracker(moduleName: String, pageName: String, version: String) = PTracker(moduleName, pageName, version)

    @JvmStatic
    fun createItem(key: String, name: String, cost: Long): Map<String, Any> =
        mapOf("key" to key, "name" to name, "cost" to cost)

    @JvmStatic
    fun createItem(key: String, name: String, success: Boolean, stage: String, cost: Long): Map<String, Any> =
        mapOf("key" to key, "name" to name, "success" to success, "stage" to stage, "cost" to cost)
}
