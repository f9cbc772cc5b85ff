/*
 * Defines three distinct integer resource-mode codes: default 0, launch 1 and lazy 2.
 */
package com.didi.speech.res.consts

object SpeechResMode {
    const val MODE_LAUNCH = 1
    const val MODE_LAZY = 2
    const val MODE_DEFAULT = 0
}
