package com.peltelin.driver.dynamic

import com.didi.sdk.business.api.Tracker
import com.lorretro.libdynamic.track.DynamicTracker

class TrackDelegate : DynamicTracker.TrackerDelegate {

    override fun trackEvent(name: String, params: MutableMap<String, Any?>?) {
        Tracker.getInstance().trackEvent(name, params)
    }

    // The given sample rate is not applied; events are always tracked in full.
    override fun trackSampleEvent(eventId: String, params: Map<String, Any?>?, sampleRate: Float) {
        // The incoming sampleRate is ignored and a fixed rate of 1.0f is passed instead.
        Tracker.getInstance().trackEvent(eventId, params, 1.0f)
    }
}
