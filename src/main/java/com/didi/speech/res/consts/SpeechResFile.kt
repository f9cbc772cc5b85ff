/*
 * Holds the root directory name, speech_res, used for speech resources.
 */
package com.didi.speech.res.consts

object SpeechResFile {
    const val RES_ROOT_DIR = "speech_res"
}
