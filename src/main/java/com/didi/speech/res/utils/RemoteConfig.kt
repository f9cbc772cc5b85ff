package com.didi.speech.res.utils

/** The speech module's remote-config reader, under the name the config code uses. */
typealias RemoteConfig = SpeechConfigUtil
