/*
 * Works as a function that returns the hh_audio_dir folder inside the app's files directory,
 * creating it when missing.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.peltelin.driver.app.DriverApp

import java.io.File

object DefaultAudioDirProvider : (() -> File) {
    override fun invoke(): File {
        return getAudioDir()
    }

    fun getAudioDir(): File {
        val dir = File(DriverApp.getAppContext().filesDir, "hh_audio_dir")
        dir.mkdirs()
        return dir
    }
}
