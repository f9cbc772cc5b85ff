/*
 * Sends a download-status tracking event with the resource type, version and status, but only when
 * remote config enables tracking.
 */
package com.didi.speech.res.track

import com.didi.speech.res.utils.SpeechTrackUtil
import com.didi.speech.res.config.SpeechResConfig

object SpeechResTrack {
    fun trackDownloadStatus(resType: String, version: Int, downloadStatus: Int) {
        // Reads enableTrack on every call, so tracking follows the current remote value.
        if (SpeechResConfig.enableTrack()) {
            val paramMap = hashMapOf<String, Any>().apply {
                put("res_type", resType)
                put("res_version", version)
                put("download_status", downloadStatus)
            }
            SpeechTrackUtil.trackEvent(SpeechTrackEvents.TECH_SPEECH_RES_DOWNLOAD_STATUS, paramMap)
        }
    }


}
