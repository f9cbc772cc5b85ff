/*
 * Holds the mutable fallback resource-list JSON that getDownloadResList hands to RemoteConfig.
 */
package com.didi.speech.res.config

object SpeechResDefaultConfig {
    var defaultResListConfig: String = DEFAULT_RES_LIST
    private const val DEFAULT_RES_LIST = ""
}
