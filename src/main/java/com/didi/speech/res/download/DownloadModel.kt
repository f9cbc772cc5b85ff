package com.didi.speech.res.download

import com.didi.speech.res.consts.SpeechResMode

/** One resource of the remote download list: its type, version, address (absolute or on the app's server), MD5 and load mode. */
data class DownloadModel(
    val resType: String = "",
    val version: Int = 0,
    val url: String = "",
    val md5: String = "",
    val mode: Int = SpeechResMode.MODE_DEFAULT
)
