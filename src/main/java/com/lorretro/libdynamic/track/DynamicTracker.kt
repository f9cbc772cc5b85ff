package com.lorretro.libdynamic.track

/** Where dynamic pages' analytics events go. */
object DynamicTracker {
    var trackerDelegate: TrackerDelegate? = null

    interface TrackerDelegate {
        fun trackEvent(name: String, params: MutableMap<String, Any?>?)
        fun trackSampleEvent(eventId: String, params: Map<String, Any?>?, sampleRate: Float)
    }
}
