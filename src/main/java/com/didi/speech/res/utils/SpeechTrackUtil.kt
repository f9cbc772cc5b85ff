/*
 * Forwards an event id and its properties to the tracking SDK unchanged.
 */
package com.didi.speech.res.utils

import com.didichuxing.omega.sdk.init.OmegaSDK

object SpeechTrackUtil {
    fun trackEvent(eventId: String?, mapTracks: Map<String, Any>) {
        OmegaSDK.trackEvent(eventId, mapTracks)
    }
}
